/*
 * Runs the mod once per client tick. It drains queued presses of the two key mappings and opens
 * the config screen once no other screen is shown. While the saved config is enabled, it asks
 * ForgeTorchPlacementLogic to place a torch, then waits placeCooldownTicks ticks after each
 * success. The pending-open flag and the cooldown counter are cleared whenever the player or level
 * is absent.
 */
package ru.selrorel.autotorchset.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import ru.selrorel.autotorchset.AutoTorchSetCommon;
import ru.selrorel.autotorchset.AutoTorchSetConfig;

public final class ForgeAutoTorchSetRuntimeController {
    private static final KeyMapping OPEN_CONFIG_KEY = new KeyMapping(
            "autotorchset.key.open_config",
            InputConstants.Type.KEYSYM,
            -1,
            "autotorchset.key.category"
    );
    private static final KeyMapping TOGGLE_ENABLED_KEY = new KeyMapping(
            "autotorchset.key.toggle_enabled",
            InputConstants.Type.KEYSYM,
            -1,
            "autotorchset.key.category"
    );

    /**
     * Set by a key press and held until a tick with no open screen, so a press made while a menu
     * is up opens the config afterwards.
     */
    private static boolean pendingConfigOpen;
    /**
     * Ticks left before the next placement attempt; with a cooldown of 5, the five ticks after a
     * placement only count down and the sixth tries again.
     */
    private static int cooldownTicks;

    private ForgeAutoTorchSetRuntimeController() {
    }

    public static void registerKeyMappings(Consumer<KeyMapping> registrar) {
        registrar.accept(OPEN_CONFIG_KEY);
        registrar.accept(TOGGLE_ENABLED_KEY);
    }

    public static void onClientTick(Minecraft minecraft) {
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) {
            pendingConfigOpen = false;
            cooldownTicks = 0;
            return;
        }

        // Each loop drains every press queued since the last tick, so several presses make one
        // open request here, but two toggle presses below cancel out.
        while (OPEN_CONFIG_KEY.m_90859_()) {
            pendingConfigOpen = true;
        }

        while (TOGGLE_ENABLED_KEY.m_90859_()) {
            toggleEnabled(minecraft);
        }

        if (pendingConfigOpen && minecraft.f_91080_ == null) {
            pendingConfigOpen = false;
            // The parent passed is always null here, because this branch only runs when no screen
            // is open.
            minecraft.m_91152_(new ForgeConfigScreen(minecraft.f_91080_));
        }

        AutoTorchSetConfig config = AutoTorchSetCommon.getConfigSnapshot();
        if (!config.enabled || minecraft.f_91072_ == null) {
            return;
        }

        if (cooldownTicks > 0) {
            cooldownTicks--;
            return;
        }

        if (ForgeTorchPlacementLogic.tryPlaceTorch(minecraft, config)) {
            cooldownTicks = config.placeCooldownTicks;
        }
    }

    private static void toggleEnabled(Minecraft minecraft) {
        AutoTorchSetConfig config = AutoTorchSetCommon.getConfigSnapshot();
        config.enabled = !config.enabled;
        AutoTorchSetCommon.saveConfig(config);

        if (minecraft.f_91074_ != null) {
            minecraft.f_91074_.m_5661_(
                    Component.m_237115_(config.enabled
                            ? "autotorchset.message.mod_enabled"
                            : "autotorchset.message.mod_disabled"),
                    true
            );
        }

        // Clearing the cooldown lets a later re-enable try to place on its first tick.
        if (!config.enabled) {
            cooldownTicks = 0;
        }
    }
}
