// Stand-in for Minecraft 26.x's Gui as far as screens go: setting a screen replaces the old one and
// inits (then draws) the new one at 427x240, the default window at GUI scale 2.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    private final Minecraft minecraft;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Screen screen() {
        return minecraft.f_91080_;
    }

    public void setScreen(Screen screen) {
        minecraft.f_91080_ = screen;
        if (screen != null) {
            screen.init(minecraft, WIDTH, HEIGHT);
            screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0.0F);
        }
    }
}
