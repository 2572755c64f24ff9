/*
 * Turns a screen size into fixed pixel positions for the config panel, its title and its widgets,
 * and holds the color constants used to paint them. The panel is a fixed 320 pixels wide and
 * centered horizontally. Rows are stacked at a 24-pixel pitch from the top of the content area.
 * Each call to compute builds a new layout, so positions follow the current screen size.
 */
package ru.selrorel.autotorchset.client;

public final class ConfigScreenLayout {
    public static final int SCRIM = 0xB0101013;
    public static final int PANEL_FILL = 0xF2191A1E;
    public static final int HEADER_FILL = 0xF222232A;
    public static final int PANEL_BORDER = 0xFFEB9A2E;
    public static final int ACCENT = 0xFFEB9A2E;
    public static final int TITLE_COLOR = 0xFFFFFFFF;

    private static final int PANEL_WIDTH = 320;
    private static final int PADDING_X = 16;
    private static final int HEADER_HEIGHT = 28;
    private static final int TOP_PADDING = 12;
    private static final int BOTTOM_PADDING = 14;
    private static final int ROW_HEIGHT = 24;
    private static final int WIDGET_HEIGHT = 20;
    private static final int BUTTON_GAP = 8;
    private static final int GROUP_GAP = 8;
    private static final int MIN_PANEL_TOP = 20;

    public final int panelLeft;
    public final int panelTop;
    public final int panelWidth;
    public final int panelHeight;
    public final int headerHeight;
    public final int accentTop;
    public final int titleCenterX;
    public final int titleTop;
    public final int contentLeft;
    public final int controlWidth;
    public final int widgetHeight;
    public final int enabledTop;
    public final int requireGroundTop;
    public final int restoreSlotTop;
    public final int lightSliderTop;
    public final int cooldownSliderTop;
    public final int halfButtonWidth;
    public final int resetLeft;
    public final int doneLeft;
    public final int actionButtonsTop;
    public final int cancelTop;

    private ConfigScreenLayout(int screenWidth, int screenHeight) {
        // Six rows (five options plus the action row), a group gap, and the cancel button.
        int contentHeight = ROW_HEIGHT * 6 + GROUP_GAP + WIDGET_HEIGHT;
        this.panelWidth = PANEL_WIDTH;
        this.headerHeight = HEADER_HEIGHT;
        // With these constants the content is 172 pixels tall and the panel is 226 tall (28 + 12 +
        // 172 + 14).
        this.panelHeight = HEADER_HEIGHT + TOP_PADDING + contentHeight + BOTTOM_PADDING;
        this.panelLeft = (screenWidth - PANEL_WIDTH) / 2;
        int centeredTop = (screenHeight - panelHeight) / 2;
        int maxTop = Math.max(0, screenHeight - panelHeight);
        // Centers the panel vertically but keeps its top at least 20 pixels down, unless that
        // would push the bottom off screen. At height 480 the top is 127, at 250 it is 20, and at
        // 200 maxTop is 0, which wins, so the panel starts at the top edge.
        this.panelTop = Math.min(maxTop, Math.max(MIN_PANEL_TOP, centeredTop));
        this.accentTop = panelTop + HEADER_HEIGHT;
        this.titleCenterX = panelLeft + PANEL_WIDTH / 2;
        this.titleTop = panelTop + 10;
        this.contentLeft = panelLeft + PADDING_X;
        this.controlWidth = PANEL_WIDTH - PADDING_X * 2;
        this.widgetHeight = WIDGET_HEIGHT;
        int contentTop = panelTop + HEADER_HEIGHT + TOP_PADDING;
        this.enabledTop = contentTop;
        this.requireGroundTop = contentTop + ROW_HEIGHT;
        this.restoreSlotTop = contentTop + ROW_HEIGHT * 2;
        this.lightSliderTop = contentTop + ROW_HEIGHT * 3;
        this.cooldownSliderTop = contentTop + ROW_HEIGHT * 4;
        // Reset and Done share one row: each is (288 - 8) / 2 = 140 pixels wide, with an 8-pixel
        // gap between them.
        this.halfButtonWidth = (controlWidth - BUTTON_GAP) / 2;
        this.resetLeft = contentLeft;
        this.doneLeft = contentLeft + halfButtonWidth + BUTTON_GAP;
        // A group gap separates the action row from the sliders. Cancel sits one row lower, spans
        // the full width and ends exactly at the bottom of the 172-pixel content area.
        this.actionButtonsTop = cooldownSliderTop + ROW_HEIGHT + GROUP_GAP;
        this.cancelTop = actionButtonsTop + ROW_HEIGHT;
    }

    public static ConfigScreenLayout compute(int screenWidth, int screenHeight) {
        return new ConfigScreenLayout(screenWidth, screenHeight);
    }

    public int panelRight() {
        return panelLeft + panelWidth;
    }

    public int panelBottom() {
        return panelTop + panelHeight;
    }
}
