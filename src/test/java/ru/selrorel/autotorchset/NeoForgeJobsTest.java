/*
 * Runs the shared loader tests through the NeoForge entry, where toggle messages go to chat. It
 * adds the mods list Config button check and a NeoForge-only rule about retrying the same support
 * block.
 */
package ru.selrorel.autotorchset;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class NeoForgeJobsTest extends LoaderJobsTest {
    @Override
    String loader() {
        return "neoforge";
    }

    @Override
    List<String> messages(LocalPlayer player) {
        return player.chat;
    }

    @Test
    void modsListConfigButtonOpensTheSettingsOverTheList() {
        checkModsListConfigButton();
    }

    @Test
    void theSameSupportBlockIsNotTriedAgainUntilThePlayerMoves() {
        game.perform("tick");
        // Once the first torch is removed, 20 ticks at the same spot place nothing, although the
        // 8-tick cooldown has long passed. Moving to block 20 lets the next tick place again.
        game.minecraft.level.setBlock(FEET, Blocks.AIR.defaultBlockState());
        game.perform("tick 20");
        assertFalse(torchAt(FEET));
        game.minecraft.player.x = 20.5D;
        game.perform("tick");
        assertTrue(torchAt(new BlockPos(20, 64, 0)));
    }
}
