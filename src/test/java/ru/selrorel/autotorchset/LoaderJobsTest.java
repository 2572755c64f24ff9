/*
 * One game is built per test class from the loader name and a temporary game directory, and each
 * test starts from the default config and a fresh world. Tests drive the game with text commands
 * such as tick, key, click, slide, give, select, light and ground. They then inspect blocks,
 * inventory slots, screen widgets and the saved config file.
 */
package ru.selrorel.autotorchset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TorchBlock;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

import standin.StandInGame;

/**
 * The jobs and placement rules every loader shares, run through that loader's entry, events and the
 * stand-in world; a subclass names the loader.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class LoaderJobsTest {
    /**
     * This is the block the player occupies when each world starts, so a torch placed at the feet
     * lands here.
     */
    static final BlockPos FEET = new BlockPos(0, 64, 0);

    StandInGame game;
    private Path gameDir;

    abstract String loader();

    /**
     * Where the loader's toggle message goes: chat or the action bar.
     */
    abstract List<String> messages(LocalPlayer player);

    /**
     * The PER_CLASS lifecycle lets this non-static method create one game for all tests. The
     * game's printed output goes to a discarded buffer instead of the console.
     */
    @BeforeAll
    void load() throws Exception {
        gameDir = Files.createTempDirectory("autotorchset");
        game = new StandInGame(loader(), gameDir, new PrintStream(new ByteArrayOutputStream()));
    }

    @BeforeEach
    void freshWorld() {
        // The defaults are saved before the new world is made, so both the file and the running
        // config are reset whatever the previous test changed.
        AutoTorchSetCommon.saveConfig(AutoTorchSetConfig.defaults());
        game.newWorld();
    }

    @Test
    void placesATorchAtTheFeetInTheDarkThenWaitsForTheCooldown() {
        game.perform("tick");
        assertTrue(torchAt(FEET));
        assertEquals(63, inventory().getItem(0).getCount());
        // The first tick placed a torch and left slot 0 at 63. At x 20.5 the feet block is x 20,
        // but the next 8 ticks fall within the default 8-tick cooldown, so only the ninth places.
        game.minecraft.player.x = 20.5D;
        game.perform("tick 8");
        assertFalse(torchAt(new BlockPos(20, 64, 0)));
        game.perform("tick");
        assertTrue(torchAt(new BlockPos(20, 64, 0)));
    }

    @Test
    void toggleKeySavesTheFlippedSettingAndSaysSo() throws IOException {
        game.perform("key toggle_enabled");
        game.perform("tick 3");
        assertFalse(savedConfig().enabled);
        assertFalse(torchAt(FEET));
        game.perform("key toggle_enabled");
        assertTrue(savedConfig().enabled);
        assertTrue(torchAt(FEET));
        // Both messages go to the loader's own channel, checked through the subclass, in the order
        // the keys were pressed.
        assertEquals(List.of("AutoTorchSet disabled", "AutoTorchSet enabled"), messages(game.minecraft.player));
    }

    @Test
    void openKeyOpensTheSettingsOnceNoOtherScreenIsShown() {
        Screen other = new Screen(Component.literal("Other")) {
        };
        game.minecraft.gui.setScreen(other);
        // While another screen is shown, the press changes nothing. After escape clears that
        // screen, the next tick opens the settings, so the press was kept pending rather than
        // dropped.
        game.perform("key open_config");
        assertSame(other, game.minecraft.gui.screen());
        game.perform("escape");
        game.perform("tick");
        assertEquals("AutoTorchSet Settings", game.minecraft.gui.screen().title.getString());
    }

    @Test
    void settingsScreenSavesOnDoneAndDropsEditsOnCancelAndEscape() throws IOException {
        // Each pass flips Enabled to OFF and slides the cooldown to fraction 1, which shows 40,
        // the top of its range. Only Done writes the edits: after Cancel and escape the file still
        // holds 8 and enabled true.
        for (String close : List.of("click Cancel", "escape", "click Done")) {
            game.perform("key open_config");
            game.perform("click Enabled");
            game.perform("slide Cooldown (ticks) 1");
            assertEquals("Enabled: OFF", label(0));
            assertEquals("Cooldown (ticks): 40", label(4));
            game.perform(close);
            assertNull(game.minecraft.gui.screen());
            assertEquals(close.equals("click Done") ? 40 : 8, savedConfig().placeCooldownTicks);
            assertEquals(!close.equals("click Done"), savedConfig().enabled);
        }
        game.perform("key open_config");
        // Reset puts the widgets back to ON and 8 without saving, so the file keeps the 40 that
        // Done wrote on the last pass.
        game.perform("click Reset");
        assertEquals("Enabled: ON", label(0));
        assertEquals("Cooldown (ticks): 8", label(4));
        assertEquals(40, savedConfig().placeCooldownTicks);
    }

    /**
     * Shared by the Forge and NeoForge subclasses. Cancel must return to the very mods list screen
     * the settings were opened from, not to the game.
     */
    void checkModsListConfigButton() {
        game.perform("mods");
        Screen modsList = game.minecraft.gui.screen();
        game.perform("click Config");
        assertEquals("AutoTorchSet Settings", game.minecraft.gui.screen().title.getString());
        game.perform("click Cancel");
        assertSame(modsList, game.minecraft.gui.screen());
    }

    @Test
    void offhandGoesBeforeTheMainHandAndTheMainHandBeforeTheInventory() {
        // Offhand torches are used first: the offhand drops from 5 to 4 while slot 0 keeps 5. In
        // the second world the offhand is empty, so slot 0 is used and slot 9 keeps 64.
        game.perform("give offhand torch 5");
        game.perform("give 0 torch 5");
        game.perform("tick");
        assertEquals(4, inventory().offhand.getCount());
        assertEquals(5, inventory().getItem(0).getCount());
        game.newWorld();
        game.perform("give 0 torch 5");
        game.perform("tick");
        assertEquals(4, inventory().getItem(0).getCount());
        assertEquals(64, inventory().getItem(9).getCount());
    }

    @Test
    void inventoryTorchGoesToTheFirstEmptyHotbarSlotFromTheSelectedOneAndTheSlotIsRestored() {
        // Selected slot 3 holds stone, so the torch stack from slot 9 moves to slot 4, the first
        // empty hotbar slot counting from 3, and one torch is used (64 to 63). The client's
        // f_35974_ list must then equal serverItems.
        game.perform("select 3");
        game.perform("give 3 stone 1");
        game.perform("tick");
        assertEquals(63, inventory().getItem(4).getCount());
        assertTrue(inventory().getItem(9).isEmpty());
        assertEquals(inventory().f_35974_, inventory().serverItems);
        assertEquals(3, inventory().getSelectedSlot());
        // With restoreSelectedHotbarSlot off, the selection stays on slot 4 where the torch went,
        // instead of returning to 3.
        saveConfig(config -> config.restoreSelectedHotbarSlot = false);
        game.newWorld();
        game.perform("select 3");
        game.perform("give 3 stone 1");
        game.perform("tick");
        assertEquals(4, inventory().getSelectedSlot());
    }

    @Test
    void lightAtTheThresholdPlacesAndBrighterDoesNot() {
        // The default threshold is 7. Level 8 is too bright, while the later level 7, equal to the
        // threshold, still counts as dark enough.
        game.perform("light 8");
        game.perform("tick");
        assertFalse(torchAt(FEET));
        // A failed attempt starts no cooldown, so the next tick tries again.
        game.perform("light 7");
        game.perform("tick");
        assertTrue(torchAt(FEET));
    }

    @Test
    void theGroundIsRequiredUnlessTheSettingIsOff() {
        game.perform("ground no");
        game.perform("tick");
        assertFalse(torchAt(FEET));
        // The change takes effect on the very next tick, without a new world, because saveConfig
        // also updates the running config.
        saveConfig(config -> config.requireStandingOnGround = false);
        game.perform("tick");
        assertTrue(torchAt(FEET));
    }

    @Test
    void needsAReplaceableBlockAtTheFeetAndASturdySupport() {
        // With stone in the feet block, nothing can be placed there. At x 1 the slab below is no
        // sturdy support, and the level must hold no torches after either try. At x 2 the short
        // grass is replaceable, so the torch takes its place.
        game.minecraft.level.setBlock(FEET, Blocks.STONE.defaultBlockState());
        game.perform("tick");
        game.minecraft.level.setBlock(new BlockPos(1, 63, 0), Blocks.STONE_SLAB.defaultBlockState());
        game.minecraft.player.x = 1.5D;
        game.perform("tick");
        assertEquals(List.of(), game.minecraft.level.torches());
        game.minecraft.level.setBlock(new BlockPos(2, 64, 0), Blocks.SHORT_GRASS.defaultBlockState());
        game.minecraft.player.x = 2.5D;
        game.perform("tick");
        assertTrue(torchAt(new BlockPos(2, 64, 0)));
    }

    @Test
    void withoutATorchNothingChanges() {
        // Slot 9 is emptied and the hotbar only gets a stick and stone. With no torch anywhere,
        // the selection stays on slot 0 and the stone stack is untouched.
        game.perform("give 9 torch 0");
        game.perform("give 4 stick 1");
        game.perform("give 5 stone 1");
        game.perform("tick");
        assertEquals(List.of(), game.minecraft.level.torches());
        assertEquals(0, inventory().getSelectedSlot());
        assertEquals(1, inventory().getItem(5).getCount());
    }

    boolean torchAt(BlockPos pos) {
        // Only the block type is checked, not its state.
        return game.minecraft.level.getBlockState(pos).getBlock() instanceof TorchBlock;
    }

    Inventory inventory() {
        return game.minecraft.player.getInventory();
    }

    /**
     * Indices follow the order the settings screen adds its widgets: the asserts use 0 for Enabled
     * and 4 for the cooldown slider.
     */
    private String label(int widget) {
        return game.minecraft.gui.screen().widgets.get(widget).getMessage().getString();
    }

    private AutoTorchSetConfig savedConfig() throws IOException {
        // Reads the file on disk rather than the in-memory snapshot, so the asserts prove what was
        // actually written.
        return new Gson().fromJson(Files.readString(gameDir.resolve("config/autotorchset.json")), AutoTorchSetConfig.class);
    }

    /**
     * Edits the current snapshot and saves it, so the change reaches both the running mod and the
     * file.
     */
    static void saveConfig(Consumer<AutoTorchSetConfig> change) {
        AutoTorchSetConfig config = AutoTorchSetCommon.getConfigSnapshot();
        change.accept(config);
        AutoTorchSetCommon.saveConfig(config);
    }
}
