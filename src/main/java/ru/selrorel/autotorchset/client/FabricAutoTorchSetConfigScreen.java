/*
 * Screen that edits a private working copy of the settings through three toggle buttons and two
 * integer sliders. Each widget's callback writes straight into that copy, and the toggles then
 * refresh their labels. Reset reopens a fresh screen seeded with defaults. Done, Cancel and
 * closing all return to the parent screen, and only Done writes through AutoTorchSetCommon.
 */
package ru.selrorel.autotorchset.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import ru.selrorel.autotorchset.AutoTorchSetCommon;
import ru.selrorel.autotorchset.AutoTorchSetConfig;

public class FabricAutoTorchSetConfigScreen extends Screen {
    private final Screen parent;
    /**
     * Copied on construction, so later changes to the caller's object do not reach this screen.
     */
    private final AutoTorchSetConfig initialConfig;
    private AutoTorchSetConfig config;
    /**
     * These button fields are reassigned on every init, so label refreshes always target the
     * widgets currently shown.
     */
    private Button enabledButton;
    private Button requireGroundButton;
    private Button restoreSlotButton;

    public FabricAutoTorchSetConfigScreen(Screen parent) {
        this(parent, null);
    }

    public FabricAutoTorchSetConfigScreen(Screen parent, AutoTorchSetConfig initialConfig) {
        super(Component.translatable("autotorchset.config.title"));
        this.parent = parent;
        this.initialConfig = initialConfig == null ? null : initialConfig.copy();
    }

    @Override
    protected void init() {
        // init runs again on every resize, so the working copy is made only on the first run, from
        // initialConfig or a fresh snapshot. Edits touch only this copy until Done.
        if (this.config == null) {
            this.config = initialConfig != null ? initialConfig.copy() : AutoTorchSetCommon.getConfigSnapshot();
        }
        ConfigScreenLayout layout = ConfigScreenLayout.compute(this.width, this.height);

        this.enabledButton = addRenderableWidget(Button.builder(Component.empty(), button -> {
            config.enabled = !config.enabled;
            refreshToggleLabels();
        }).bounds(layout.contentLeft, layout.enabledTop, layout.controlWidth, layout.widgetHeight).build());

        this.requireGroundButton = addRenderableWidget(Button.builder(Component.empty(), button -> {
            config.requireStandingOnGround = !config.requireStandingOnGround;
            refreshToggleLabels();
        }).bounds(layout.contentLeft, layout.requireGroundTop, layout.controlWidth, layout.widgetHeight).build());

        this.restoreSlotButton = addRenderableWidget(Button.builder(Component.empty(), button -> {
            config.restoreSelectedHotbarSlot = !config.restoreSelectedHotbarSlot;
            refreshToggleLabels();
        }).bounds(layout.contentLeft, layout.restoreSlotTop, layout.controlWidth, layout.widgetHeight).build());

        // The slider bounds 0..15 and 1..40 are the same ranges that clamp enforces on save.
        addRenderableWidget(new IntegerSlider(
                layout.contentLeft, layout.lightSliderTop, layout.controlWidth, layout.widgetHeight,
                "autotorchset.config.light_threshold", config.lightThreshold, 0, 15, value -> config.lightThreshold = value
        ));

        addRenderableWidget(new IntegerSlider(
                layout.contentLeft, layout.cooldownSliderTop, layout.controlWidth, layout.widgetHeight,
                "autotorchset.config.cooldown", config.placeCooldownTicks, 1, 40, value -> config.placeCooldownTicks = value
        ));

        // Edits made so far are dropped: the replacement screen starts from defaults, and nothing
        // is saved until its own Done.
        addRenderableWidget(Button.builder(Component.translatable("autotorchset.config.reset"), button ->
                ScreenNav.openScreen(minecraft, new FabricAutoTorchSetConfigScreen(parent, AutoTorchSetConfig.defaults()))
        ).bounds(layout.resetLeft, layout.actionButtonsTop, layout.halfButtonWidth, layout.widgetHeight).build());

        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> {
            // saveConfig stores its own clamped copy, so this screen's working object stays
            // separate from the live config.
            AutoTorchSetCommon.saveConfig(config);
            ScreenNav.openScreen(minecraft, parent);
        }).bounds(layout.doneLeft, layout.actionButtonsTop, layout.halfButtonWidth, layout.widgetHeight).build());

        addRenderableWidget(Button.builder(CommonComponents.GUI_CANCEL, button ->
                ScreenNav.openScreen(minecraft, parent)
        ).bounds(layout.contentLeft, layout.cancelTop, layout.controlWidth, layout.widgetHeight).build());

        // Called last, after all three toggle buttons exist, because it writes to each of them.
        refreshToggleLabels();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Recomputing the layout each frame keeps the drawing aligned with widgets that were
        // placed from the same screen size.
        ConfigScreenLayout layout = ConfigScreenLayout.compute(this.width, this.height);
        guiGraphics.fill(0, 0, this.width, this.height, ConfigScreenLayout.SCRIM);
        ConfigPanelRenderer.drawPanel(guiGraphics::fill, layout);
        // Drawing order matters: the scrim and panel go first, then the widgets through super,
        // then the title on top of everything.
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.centeredText(this.font, this.title, layout.titleCenterX, layout.titleTop, ConfigScreenLayout.TITLE_COLOR);
    }

    @Override
    public void onClose() {
        ScreenNav.openScreen(minecraft, parent);
    }

    private void refreshToggleLabels() {
        ConfigPanelRenderer.updateToggleLabels(enabledButton, requireGroundButton, restoreSlotButton, config);
    }
}
