// Stand-in for Forge FML's FMLPaths: the game directory is the one the host gives the game.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;

public enum FMLPaths {
    GAMEDIR;

    public Path get() {
        return Minecraft.getInstance().gameDirectory;
    }
}
