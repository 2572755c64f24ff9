/*
 * Runs when Forge constructs the mod. The shared setup loads the config from the game directory
 * before anything else, and the client handlers are wired afterwards, on a client only.
 */
package ru.selrorel.autotorchset;

import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

import ru.selrorel.autotorchset.client.ForgeClientBootstrap;

/**
 * Forge 1.19.2 entry point; it does what AutoTorchSet does on NeoForge, then wires the client
 * handlers.
 */
@Mod("autotorchset")
public class AutoTorchSetForge {
    public static final Logger LOGGER = LogUtils.getLogger();

    public AutoTorchSetForge() {
        AutoTorchSetCommon.init(FMLPaths.GAMEDIR.get(), LOGGER);
        // On a dedicated server this check skips the client bootstrap, so only the shared setup
        // and the log line run.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ForgeClientBootstrap.init();
        }
        LOGGER.info("{} initialized on Forge", AutoTorchSetCommon.MOD_NAME);
    }
}
