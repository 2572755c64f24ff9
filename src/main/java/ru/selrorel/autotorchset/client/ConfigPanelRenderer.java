/*
 * Draws the config screen's panel from a precomputed layout and sets the three toggle button
 * labels from a config object. Drawing goes through the FillRenderer callback, so any
 * rectangle-fill function with the same argument order can paint it.
 */
package ru.selrorel.autotorchset.client;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import ru.selrorel.autotorchset.AutoTorchSetConfig;

public final class ConfigPanelRenderer {
    private ConfigPanelRenderer() {
    }

    public static void drawPanel(FillRenderer fill, ConfigScreenLayout layout) {
        int left = layout.panelLeft;
        int top = layout.panelTop;
        int right = layout.panelRight();
        int bottom = layout.panelBottom();

        // Fills are painted in order, so later ones cover earlier ones: first the body, then the
        // header band, then a 2-pixel accent strip just below the header. The 1-pixel borders on
        // the top, bottom, left and right edges come last so they stay visible.
        fill.fill(left, top, right, bottom, ConfigScreenLayout.PANEL_FILL);
        fill.fill(left, top, right, top + layout.headerHeight, ConfigScreenLayout.HEADER_FILL);
        fill.fill(left, layout.accentTop, right, layout.accentTop + 2, ConfigScreenLayout.ACCENT);
        fill.fill(left, top, right, top + 1, ConfigScreenLayout.PANEL_BORDER);
        fill.fill(left, bottom - 1, right, bottom, ConfigScreenLayout.PANEL_BORDER);
        fill.fill(left, top, left + 1, bottom, ConfigScreenLayout.PANEL_BORDER);
        fill.fill(right - 1, top, right, bottom, ConfigScreenLayout.PANEL_BORDER);
    }

    public static void updateToggleLabels(
            Button enabledButton,
            Button requireGroundButton,
            Button restoreSlotButton,
            AutoTorchSetConfig config
    ) {
        // Each label pairs a translated option name with that option's on or off state from the
        // config.
        enabledButton.setMessage(CommonComponents.optionStatus(
                Component.translatable("autotorchset.config.enabled"),
                config.enabled
        ));
        requireGroundButton.setMessage(CommonComponents.optionStatus(
                Component.translatable("autotorchset.config.require_ground"),
                config.requireStandingOnGround
        ));
        restoreSlotButton.setMessage(CommonComponents.optionStatus(
                Component.translatable("autotorchset.config.restore_slot"),
                config.restoreSelectedHotbarSlot
        ));
    }

    @FunctionalInterface
    public interface FillRenderer {
        void fill(int left, int top, int right, int bottom, int color);
    }
}
