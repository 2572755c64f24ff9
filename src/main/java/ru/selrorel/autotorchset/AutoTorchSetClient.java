/*
 * Client-only half of the mod: it registers two unbound keys under their own category, offers the
 * config screen to the mod list, and runs automatic torch placement at the end of every client
 * tick. Each tick drains key presses, opens a requested config screen once no other screen is
 * shown, then asks the placement logic for a torch under the player. A cooldown counter, a
 * pending-open flag and the last successful support block carry state between ticks, and all three
 * reset whenever there is no player or level.
 */
package ru.selrorel.autotorchset;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import ru.selrorel.autotorchset.client.NeoForgeConfigScreen;
import ru.selrorel.autotorchset.client.NeoTorchPlacementLogic;

@Mod(value = "autotorchset", dist = Dist.CLIENT)
public class AutoTorchSetClient {
    private static final KeyMapping.Category AUTOTORCHSET_CATEGORY = new KeyMapping.Category(Identifier.withDefaultNamespace("autotorchset.key.category"));
    /**
     * InputConstants.UNKNOWN leaves the key unbound until the player assigns one in the controls
     * menu.
     */
    private static final KeyMapping OPEN_CONFIG_KEY = new KeyMapping("autotorchset.key.open_config", InputConstants.Type.KEYSYM, InputConstants.UNKNOWN.getValue(), AUTOTORCHSET_CATEGORY);
    private static final KeyMapping TOGGLE_ENABLED_KEY = new KeyMapping("autotorchset.key.toggle_enabled", InputConstants.Type.KEYSYM, InputConstants.UNKNOWN.getValue(), AUTOTORCHSET_CATEGORY);
    private static int cooldownTicks;
    private static boolean pendingConfigOpen;
    private static BlockPos lastAttemptSupportPos;

    public AutoTorchSetClient(ModContainer container) {
        // Lets the mod list open the same config screen, with the screen the player came from as
        // its parent.
        container.registerExtensionPoint(IConfigScreenFactory.class, (minecraft, parent) -> new NeoForgeConfigScreen(parent));
    }

    @EventBusSubscriber(modid = "autotorchset", value = Dist.CLIENT)
    public static final class Events {
        private Events() {
        }

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            event.registerCategory(AUTOTORCHSET_CATEGORY);
            event.register(OPEN_CONFIG_KEY);
            event.register(TOGGLE_ENABLED_KEY);
        }

        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            Minecraft minecraft = Minecraft.getInstance();
            if (minecraft.player == null || minecraft.level == null) {
                cooldownTicks = 0;
                pendingConfigOpen = false;
                lastAttemptSupportPos = null;
                return;
            }

            // Looping until consumeClick is false drains every queued press in this tick; repeated
            // presses of the open key only set the same flag.
            while (OPEN_CONFIG_KEY.consumeClick()) {
                pendingConfigOpen = true;
            }
            while (TOGGLE_ENABLED_KEY.consumeClick()) {
                toggleEnabled(minecraft);
            }
            // The request stays pending while another screen is shown and is served on the first
            // tick with none, so the new screen gets a null parent.
            if (pendingConfigOpen && minecraft.gui.screen() == null) {
                pendingConfigOpen = false;
                minecraft.gui.setScreen(new NeoForgeConfigScreen(minecraft.gui.screen()));
            }

            AutoTorchSetConfig config = AutoTorchSetCommon.getConfigSnapshot();
            if (!config.enabled || minecraft.gameMode == null) {
                lastAttemptSupportPos = null;
                return;
            }

            // A success sets the counter to placeCooldownTicks; with 20, ticks one to twenty after
            // it only count down and the twenty-first tries again.
            if (cooldownTicks > 0) {
                cooldownTicks--;
                return;
            }

            BlockPos supportPos = NeoTorchPlacementLogic.getSupportPos(minecraft.player);
            if (supportPos == null) {
                lastAttemptSupportPos = null;
                return;
            }

            // The field is set only on success, so a failed attempt is retried next tick while a
            // torch is not placed twice from the same support block.
            if (supportPos.equals(lastAttemptSupportPos)) {
                return;
            }

            if (NeoTorchPlacementLogic.tryPlaceTorch(minecraft, config)) {
                lastAttemptSupportPos = supportPos;
                cooldownTicks = config.placeCooldownTicks;
            }
        }

        /**
         * Flips and saves the enabled flag, then clears the remembered support block so placement
         * can resume at once where the player stands.
         */
        private static void toggleEnabled(Minecraft minecraft) {
            AutoTorchSetConfig config = AutoTorchSetCommon.getConfigSnapshot();
            config.enabled = !config.enabled;
            AutoTorchSetCommon.saveConfig(config);
            if (minecraft.player != null) {
                minecraft.player.sendSystemMessage(Component.translatable(config.enabled
                        ? "autotorchset.message.mod_enabled"
                        : "autotorchset.message.mod_disabled"));
            }
            if (!config.enabled) {
                cooldownTicks = 0;
            }
            lastAttemptSupportPos = null;
        }
    }
}
