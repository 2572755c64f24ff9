/*
 * Screen that edits a working config with three on/off buttons and two integer sliders, writing it
 * through the shared save only when Done is pressed. The working config comes from a supplied
 * starting config or the current snapshot, and every widget writes straight into it. Reset opens a
 * fresh screen seeded with defaults, dropping unsaved edits; Cancel and closing return to the
 * parent without saving.
 */
package ru.selrorel.autotorchset.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import ru.selrorel.autotorchset.AutoTorchSetCommon;
import ru.selrorel.autotorchset.AutoTorchSetConfig;

public class NeoForgeConfigScreen extends Screen {
    private final Screen parent;
    private final AutoTorchSetConfig initialConfig;
    private AutoTorchSetConfig config;
    private Button enabledButton;
    private Button requireGroundButton;
    private Button restoreSlotButton;

    public NeoForgeConfigScreen(Screen parent) {
        this(parent, null);
    }

    public NeoForgeConfigScreen(Screen parent, AutoTorchSetConfig initialConfig) {
        super(Component.translatable("autotorchset.config.title"));
        this.parent = parent;
        this.initialConfig = initialConfig == null ? null : initialConfig.copy();
    }

    @Override
    protected void init() {
        // init runs again whenever the screen is rebuilt, so the working copy is made only on the
        // first run and the edits survive; the stored initial values stay untouched.
        if (config == null) {
            config = initialConfig != null ? initialConfig.copy() : AutoTorchSetCommon.getConfigSnapshot();
        }

        // Rows are 24 pixels apart from a fifth of the way down; row 5 stays blank, and Reset and
        // Done on row 6 are 126 wide with an 8 pixel gap, together spanning the same centerX-130
        // to centerX+130 as the full-width rows.
        int centerX = width / 2;
        int top = height / 5;
        int rowHeight = 24;
        int controlWidth = 260;

        enabledButton = addRenderableWidget(Button.builder(Component.empty(), button -> {
            config.enabled = !config.enabled;
            updateToggleLabels();
        }).bounds(centerX - 130, top, controlWidth, 20).build());

        requireGroundButton = addRenderableWidget(Button.builder(Component.empty(), button -> {
            config.requireStandingOnGround = !config.requireStandingOnGround;
            updateToggleLabels();
        }).bounds(centerX - 130, top + rowHeight, controlWidth, 20).build());

        restoreSlotButton = addRenderableWidget(Button.builder(Component.empty(), button -> {
            config.restoreSelectedHotbarSlot = !config.restoreSelectedHotbarSlot;
            updateToggleLabels();
        }).bounds(centerX - 130, top + rowHeight * 2, controlWidth, 20).build());

        // The light slider spans 0 to 15 and the cooldown slider 1 to 40; each setter lambda
        // writes the rounded value into the working config.
        addRenderableWidget(new IntegerSlider(centerX - 130, top + rowHeight * 3, controlWidth, 20,
                "autotorchset.config.light_threshold", config.lightThreshold, 0, 15, value -> config.lightThreshold = value));
        addRenderableWidget(new IntegerSlider(centerX - 130, top + rowHeight * 4, controlWidth, 20,
                "autotorchset.config.cooldown", config.placeCooldownTicks, 1, 40, value -> config.placeCooldownTicks = value));

        addRenderableWidget(Button.builder(Component.translatable("autotorchset.config.reset"), button -> {
            // Keeps the same parent, so Cancel on the new screen still returns where the player
            // came from, and nothing is saved until Done.
            minecraft.gui.setScreen(new NeoForgeConfigScreen(parent, AutoTorchSetConfig.defaults()));
        }).bounds(centerX - 130, top + rowHeight * 6, 126, 20).build());

        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> {
            AutoTorchSetCommon.saveConfig(config);
            minecraft.gui.setScreen(parent);
        }).bounds(centerX + 4, top + rowHeight * 6, 126, 20).build());

        addRenderableWidget(Button.builder(CommonComponents.GUI_CANCEL, button -> {
            minecraft.gui.setScreen(parent);
        }).bounds(centerX - 130, top + rowHeight * 7, controlWidth, 20).build());

        updateToggleLabels();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        // Drawn after super so the title sits over the widgets, 20 pixels below the top edge.
        guiGraphics.centeredText(font, title, width / 2, 20, ConfigScreenLayout.TITLE_COLOR);
    }

    @Override
    public void onClose() {
        // Returns to the parent without saving, the same as Cancel.
        minecraft.gui.setScreen(parent);
    }

    /**
     * Buttons are built with empty labels, so this has to run once all three fields are assigned
     * and again after each toggle to show the new state.
     */
    private void updateToggleLabels() {
        enabledButton.setMessage(CommonComponents.optionStatus(Component.translatable("autotorchset.config.enabled"), config.enabled));
        requireGroundButton.setMessage(CommonComponents.optionStatus(Component.translatable("autotorchset.config.require_ground"), config.requireStandingOnGround));
        restoreSlotButton.setMessage(CommonComponents.optionStatus(Component.translatable("autotorchset.config.restore_slot"), config.restoreSelectedHotbarSlot));
    }

    private interface IntSetter {
        void set(int value);
    }

    /**
     * Maps the slider's 0 to 1 position onto a whole-number range; the cooldown slider at 0.5
     * gives round(1 + 0.5 × 39) = round(20.5) = 21, and a start value of 8 on the 0 to 15 light
     * slider sits at 8/15 ≈ 0.533.
     */
    private final class IntegerSlider extends AbstractSliderButton {
        private final String translationKey;
        private final int min;
        private final int max;
        private final IntSetter setter;

        private IntegerSlider(int x, int y, int width, int height, String translationKey,
                              int currentValue, int min, int max, IntSetter setter) {
            super(x, y, width, height, Component.empty(), normalize(currentValue, min, max));
            this.translationKey = translationKey;
            this.min = min;
            this.max = max;
            this.setter = setter;
            // The base constructor gets an empty label, so the text is built here from the
            // starting value.
            updateMessage();
        }

        @Override
        protected void updateMessage() {
            setMessage(Component.literal(Component.translatable(translationKey).getString() + ": " + denormalize()));
        }

        @Override
        protected void applyValue() {
            // The slider base calls this when its position changes, pushing the rounded value into
            // the config.
            setter.set(denormalize());
        }

        private int denormalize() {
            return (int) Math.round(min + value * (max - min));
        }

        private static double normalize(int value, int min, int max) {
            return (double) (value - min) / (max - min);
        }
    }
}
