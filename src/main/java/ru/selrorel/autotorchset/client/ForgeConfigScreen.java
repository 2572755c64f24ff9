/*
 * Shows an editable config with three toggle buttons, two integer sliders and buttons to reset,
 * save or leave. Every control writes straight into the screen's config object, and
 * AutoTorchSetCommon only gets the edits when the save button calls saveConfig. Reset opens a new
 * screen seeded with defaults and the same parent, and each exit path goes back to parent.
 */
package ru.selrorel.autotorchset.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import ru.selrorel.autotorchset.AutoTorchSetCommon;
import ru.selrorel.autotorchset.AutoTorchSetConfig;

public class ForgeConfigScreen extends Screen {
    private final Screen parent;
    /**
     * Null means start from the config snapshot; otherwise config is built from a copy() of this
     * copy.
     */
    private final AutoTorchSetConfig initialConfig;
    private AutoTorchSetConfig config;

    private Button enabledButton;
    private Button requireGroundButton;
    private Button restoreSlotButton;

    public ForgeConfigScreen(Screen parent) {
        this(parent, null);
    }

    public ForgeConfigScreen(Screen parent, AutoTorchSetConfig initialConfig) {
        super(Component.m_237115_("autotorchset.config.title"));
        this.parent = parent;
        this.initialConfig = initialConfig == null ? null : initialConfig.copy();
    }

    @Override
    protected void m_7856_() {
        // The first run starts from initialConfig if given, otherwise from a fresh snapshot; later
        // runs (a resize) keep the edits.
        if (this.config == null) {
            this.config = this.initialConfig != null
                    ? this.initialConfig.copy()
                    : AutoTorchSetCommon.getConfigSnapshot();
        }

        // Rows sit 24 pixels apart with 20-pixel-high controls, starting a fifth of the way down:
        // toggles fill rows 0 to 2, sliders rows 3 and 4, row 5 is a gap, reset and save share row
        // 6 and the leave button takes row 7.
        int centerX = this.f_96543_ / 2;
        int top = this.f_96544_ / 5;
        int rowHeight = 24;
        int controlWidth = 260;

        // Toggle buttons start with an empty label; updateToggleLabels at the end fills them, and
        // each click flips its flag and refreshes all three labels.
        this.enabledButton = this.m_142416_(new Button(
                centerX - controlWidth / 2,
                top,
                controlWidth,
                20,
                Component.m_237119_(),
                button -> {
                    this.config.enabled = !this.config.enabled;
                    this.updateToggleLabels();
                }
        ));

        this.requireGroundButton = this.m_142416_(new Button(
                centerX - controlWidth / 2,
                top + rowHeight,
                controlWidth,
                20,
                Component.m_237119_(),
                button -> {
                    this.config.requireStandingOnGround = !this.config.requireStandingOnGround;
                    this.updateToggleLabels();
                }
        ));

        this.restoreSlotButton = this.m_142416_(new Button(
                centerX - controlWidth / 2,
                top + rowHeight * 2,
                controlWidth,
                20,
                Component.m_237119_(),
                button -> {
                    this.config.restoreSelectedHotbarSlot = !this.config.restoreSelectedHotbarSlot;
                    this.updateToggleLabels();
                }
        ));

        this.m_142416_(new IntegerSlider(
                centerX - controlWidth / 2,
                top + rowHeight * 3,
                controlWidth,
                20,
                "autotorchset.config.light_threshold",
                this.config.lightThreshold,
                0,
                15,
                value -> this.config.lightThreshold = value
        ));

        this.m_142416_(new IntegerSlider(
                centerX - controlWidth / 2,
                top + rowHeight * 4,
                controlWidth,
                20,
                "autotorchset.config.cooldown",
                this.config.placeCooldownTicks,
                1,
                40,
                value -> this.config.placeCooldownTicks = value
        ));

        // Reset saves nothing and replaces this screen with one seeded from defaults. It spans
        // centerX-130 to centerX-4 and the save button spans centerX+4 to centerX+130, leaving an
        // 8-pixel gap in the 260-pixel row.
        this.m_142416_(new Button(
                centerX - 130,
                top + rowHeight * 6,
                126,
                20,
                Component.m_237115_("autotorchset.config.reset"),
                button -> this.f_96541_.m_91152_(new ForgeConfigScreen(this.parent, AutoTorchSetConfig.defaults()))
        ));

        this.m_142416_(new Button(
                centerX + 4,
                top + rowHeight * 6,
                126,
                20,
                CommonComponents.f_130655_,
                button -> {
                    // This is the only path that persists edits; the config is saved before the
                    // screen switches.
                    AutoTorchSetCommon.saveConfig(this.config);
                    this.f_96541_.m_91152_(this.parent);
                }
        ));

        // Returns without saving, so edits held in config are dropped.
        this.m_142416_(new Button(
                centerX - controlWidth / 2,
                top + rowHeight * 7,
                controlWidth,
                20,
                CommonComponents.f_130656_,
                button -> this.f_96541_.m_91152_(this.parent)
        ));

        this.updateToggleLabels();
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        // The title is drawn last, centered at half the width, 20 pixels down, in white.
        this.m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);
    }

    @Override
    public void m_7379_() {
        // This close path also just returns to parent and so discards unsaved edits.
        this.f_96541_.m_91152_(this.parent);
    }

    private void updateToggleLabels() {
        this.enabledButton.m_93666_(CommonComponents.m_130663_(
                Component.m_237115_("autotorchset.config.enabled"),
                this.config.enabled
        ));
        this.requireGroundButton.m_93666_(CommonComponents.m_130663_(
                Component.m_237115_("autotorchset.config.require_ground"),
                this.config.requireStandingOnGround
        ));
        this.restoreSlotButton.m_93666_(CommonComponents.m_130663_(
                Component.m_237115_("autotorchset.config.restore_slot"),
                this.config.restoreSelectedHotbarSlot
        ));
    }

    /**
     * Lets each slider write into its own config field; the lambdas read this.config when called,
     * so they reach whichever object config holds at that moment.
     */
    private interface IntSetter {
        void set(int value);
    }

    /**
     * Maps an integer range onto the slider position from 0 to 1 and back; max must be greater
     * than min, or normalize divides by zero.
     */
    private final class IntegerSlider extends AbstractSliderButton {
        private final String translationKey;
        private final int min;
        private final int max;
        private final IntSetter setter;

        private IntegerSlider(
                int x,
                int y,
                int width,
                int height,
                String translationKey,
                int currentValue,
                int min,
                int max,
                IntSetter setter
        ) {
            super(x, y, width, height, Component.m_237119_(), normalize(currentValue, min, max));
            this.translationKey = translationKey;
            this.min = min;
            this.max = max;
            this.setter = setter;
            // The label uses translationKey, min and max, so it is set only after those fields are
            // assigned; it reads as the translated text, a colon, a space and the integer.
            this.m_5695_();
        }

        @Override
        protected void m_5695_() {
            this.m_93666_(Component.m_237113_(Component.m_237115_(this.translationKey).getString() + ": " + this.denormalize()));
        }

        @Override
        protected void m_5697_() {
            // Each applied position is rounded to an integer before it reaches the setter.
            this.setter.set(this.denormalize());
        }

        // Maps the slider position (0..1) back onto the integer range
        private int denormalize() {
            // Rounding undoes normalize: light threshold 7 in 0..15 starts at 7/15, about 0.467,
            // and 0 + 0.467 * 15 rounds back to 7; cooldown 20 in 1..40 starts at 19/39 and gives
            // 1 + 19/39 * 39 = 20.
            return (int) Math.round(this.min + this.f_93577_ * (this.max - this.min));
        }

        private static double normalize(int value, int min, int max) {
            return (double) (value - min) / (max - min);
        }
    }
}
