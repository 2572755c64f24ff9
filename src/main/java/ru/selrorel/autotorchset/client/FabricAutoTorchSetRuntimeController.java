/*
 * Drives the mod during play from the end-of-tick hook. Key presses and chat commands become a
 * pending request to open the config screen, and the toggle key flips the enabled flag. When the
 * mod is enabled and the cooldown has run out, it asks TorchPlacementLogic to place a torch, and a
 * shared TorchCooldown spaces successful placements by the configured number of ticks. All of this
 * state is static and is cleared whenever no world is loaded.
 */
package ru.selrorel.autotorchset.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import ru.selrorel.autotorchset.AutoTorchSetCommon;
import ru.selrorel.autotorchset.AutoTorchSetConfig;

public final class FabricAutoTorchSetRuntimeController {
    private static final Identifier AUTOTORCHSET_CATEGORY_ID =
            Identifier.fromNamespaceAndPath(AutoTorchSetCommon.MOD_ID, AutoTorchSetCommon.MOD_ID);
    /**
     * Registration can throw IllegalArgumentException for an id already in use; the fallback keeps
     * class loading from failing.
     */
    private static final KeyMapping.Category AUTOTORCHSET_CATEGORY = registerCategory();
    private static final KeyMapping OPEN_CONFIG_KEY = new KeyMapping(
            "autotorchset.key.open_config",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            AUTOTORCHSET_CATEGORY,
            0
    );
    private static final KeyMapping TOGGLE_ENABLED_KEY = new KeyMapping(
            "autotorchset.key.toggle_enabled",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            AUTOTORCHSET_CATEGORY,
            0
    );
    /**
     * Set by the key or the command, and cleared only once the screen actually opens or the world
     * unloads.
     */
    private static boolean pendingConfigOpen;
    private static final TorchCooldown COOLDOWN = new TorchCooldown();

    private FabricAutoTorchSetRuntimeController() {
    }

    public static void registerKeyMappings(Consumer<KeyMapping> registrar) {
        registrar.accept(OPEN_CONFIG_KEY);
        registrar.accept(TOGGLE_ENABLED_KEY);
    }

    private static KeyMapping.Category registerCategory() {
        try {
            return KeyMapping.Category.register(AUTOTORCHSET_CATEGORY_ID);
        } catch (IllegalArgumentException ignored) {
            // The category is already registered; use an unregistered instance with the same id.
            return new KeyMapping.Category(AUTOTORCHSET_CATEGORY_ID);
        }
    }

    public static LiteralArgumentBuilder<FabricClientCommandSource> buildRootCommand() {
        return ClientCommands.literal(AutoTorchSetCommon.MOD_ID)
                .executes(context -> requestConfigOpen())
                .then(ClientCommands.literal("open")
                        .executes(context -> requestConfigOpen()));
    }

    public static void onClientTick(Minecraft minecraft) {
        // Leaving the world drops any pending open and the cooldown, so nothing carries over into
        // the next session.
        if (minecraft.player == null || minecraft.level == null) {
            pendingConfigOpen = false;
            COOLDOWN.reset();
            return;
        }

        // Each loop drains every click queued since the last tick. Two toggle presses in one tick
        // flip the flag twice, saving and showing a message each time.
        while (OPEN_CONFIG_KEY.consumeClick()) {
            pendingConfigOpen = true;
        }
        while (TOGGLE_ENABLED_KEY.consumeClick()) {
            toggleEnabled(minecraft);
        }

        // Opening waits until no screen is showing, so a request issued from the chat screen takes
        // effect on a later tick, once chat is gone.
        if (pendingConfigOpen && ScreenNav.getCurrentScreen(minecraft) == null) {
            pendingConfigOpen = false;
            ScreenNav.openScreen(minecraft, new FabricAutoTorchSetConfigScreen(null));
        }

        // The snapshot is read after the toggle keys are handled, so a toggle made this tick
        // applies immediately.
        AutoTorchSetConfig config = AutoTorchSetCommon.getConfigSnapshot();
        if (!config.enabled || minecraft.gameMode == null) {
            return;
        }

        // With a cooldown of 8, a placement on one tick skips the next 8 ticks while the counter
        // runs from 8 down to 0, and the ninth tick tries again.
        if (!COOLDOWN.isReady()) {
            COOLDOWN.tickDown();
            return;
        }

        if (TorchPlacementLogic.tryPlaceTorch(minecraft, config, McTorchAccessImpl.INSTANCE)) {
            COOLDOWN.start(config.placeCooldownTicks);
        }
    }

    private static int requestConfigOpen() {
        pendingConfigOpen = true;
        // Brigadier treats the returned int as the command's result, and 1 marks success.
        return 1;
    }

    private static void toggleEnabled(Minecraft minecraft) {
        AutoTorchSetConfig config = AutoTorchSetCommon.getConfigSnapshot();
        config.enabled = !config.enabled;
        AutoTorchSetCommon.saveConfig(config);
        if (minecraft.player != null) {
            minecraft.player.sendOverlayMessage(Component.translatable(
                    config.enabled ? "autotorchset.message.mod_enabled" : "autotorchset.message.mod_disabled"
            ));
        }
        // Clearing on disable lets the first tick after re-enabling try to place at once.
        if (!config.enabled) {
            COOLDOWN.reset();
        }
    }
}
