/*
 * Fabric client entry point that wires the mod together at startup. It loads the config first,
 * then registers the two key mappings, a handler run at the end of each client tick, and the
 * client command tree, all routed to the runtime controller.
 */
package ru.selrorel.autotorchset;

import com.mojang.logging.LogUtils;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;

import ru.selrorel.autotorchset.client.FabricAutoTorchSetRuntimeController;

public final class AutoTorchSetFabricClient implements ClientModInitializer {
    public static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitializeClient() {
        AutoTorchSetCommon.init(FabricLoader.getInstance().getGameDir(), LOGGER);
        FabricAutoTorchSetRuntimeController.registerKeyMappings(KeyMappingHelper::registerKeyMapping);
        ClientTickEvents.END_CLIENT_TICK.register(FabricAutoTorchSetRuntimeController::onClientTick);
        // Adds both the bare mod-id command and its "open" subcommand.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(FabricAutoTorchSetRuntimeController.buildRootCommand())
        );
        LOGGER.info("{} initialized on Fabric", AutoTorchSetCommon.MOD_NAME);
    }
}
