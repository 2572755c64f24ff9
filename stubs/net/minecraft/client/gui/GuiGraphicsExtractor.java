// Stand-in for Minecraft 26.x's GuiGraphicsExtractor: the stand-in game has no renderer, so drawing
// calls are taken and dropped.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public void fill(int left, int top, int right, int bottom, int color) {
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
    }
}
