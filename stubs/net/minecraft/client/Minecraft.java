// Stand-in for the Minecraft client (26.x names, and the Forge 1.19.2 SRG names kept in step): the
// world, player and game mode the host sets, the screen, the key list and the game directory.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public LocalPlayer f_91074_;
    public ClientLevel level;
    public ClientLevel f_91073_;
    public MultiPlayerGameMode gameMode;
    public MultiPlayerGameMode f_91072_;
    public Screen f_91080_;
    public final Gui gui = new Gui(this);
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public Path gameDirectory;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static Minecraft m_91087_() {
        return getInstance();
    }

    public void m_91152_(Screen screen) {
        gui.setScreen(screen);
    }

    /**
     * Joins a world, or leaves it when all three are null.
     */
    public void setWorld(LocalPlayer player, ClientLevel level, MultiPlayerGameMode gameMode) {
        this.player = this.f_91074_ = player;
        this.level = this.f_91073_ = level;
        this.gameMode = this.f_91072_ = gameMode;
    }
}
