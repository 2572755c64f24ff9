/*
 * Hooks the client side into Forge: a tick listener on the game event bus, a config screen factory
 * extension point and a key-mapping listener on the mod event bus, each handing off to the
 * controller or the config screen.
 */
package ru.selrorel.autotorchset.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class ForgeClientBootstrap {
    private ForgeClientBootstrap() {
    }

    public static void init() {
        MinecraftForge.EVENT_BUS.addListener(ForgeClientBootstrap::onClientTick);
        ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(ForgeClientBootstrap::createConfigScreen)
        );
        FMLJavaModLoadingContext.get().getModEventBus().addListener(ForgeClientBootstrap::onRegisterKeyMappings);
    }

    /**
     * The Minecraft argument is unused; the screen only needs the parent to return to.
     */
    private static Screen createConfigScreen(Minecraft minecraft, Screen parent) {
        return new ForgeConfigScreen(parent);
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        // Tick events fire in a start and an end phase, so filtering to END runs the controller
        // once per tick.
        if (event.phase == TickEvent.Phase.END) {
            ForgeAutoTorchSetRuntimeController.onClientTick(Minecraft.m_91087_());
        }
    }

    private static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        ForgeAutoTorchSetRuntimeController.registerKeyMappings(event::register);
    }
}
