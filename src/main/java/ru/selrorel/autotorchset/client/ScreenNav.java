/*
 * Single place for reading and replacing the client's current screen, used by the controller and
 * the config screen.
 */
package ru.selrorel.autotorchset.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class ScreenNav {
    private ScreenNav() {
    }

    public static Screen getCurrentScreen(Minecraft minecraft) {
        return minecraft.gui.screen();
    }

    public static void openScreen(Minecraft minecraft, Screen screen) {
        minecraft.gui.setScreen(screen);
    }
}
