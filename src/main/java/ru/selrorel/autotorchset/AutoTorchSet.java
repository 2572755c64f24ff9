/*
 * Mod entry point loaded on every side: the constructor passes the game directory and logger to
 * the shared setup, then logs that startup finished.
 */
package ru.selrorel.autotorchset;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;

@Mod("autotorchset")
public class AutoTorchSet {
    public static final Logger LOGGER = LogUtils.getLogger();

    public AutoTorchSet(IEventBus modEventBus, ModContainer modContainer) {
        AutoTorchSetCommon.init(FMLPaths.GAMEDIR.get(), LOGGER);
        LOGGER.info("{} initialized", AutoTorchSetCommon.MOD_NAME);
    }
}
