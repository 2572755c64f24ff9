/*
 * Runs the shared loader tests through the Fabric entry, where toggle messages go to the action
 * bar. It adds two Fabric-only checks: the client command tree, and that no torch is pulled from
 * the main inventory while a container menu is open.
 */
package ru.selrorel.autotorchset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.junit.jupiter.api.Test;

class FabricJobsTest extends LoaderJobsTest {
    @Override
    String loader() {
        return "fabric";
    }

    @Override
    List<String> messages(LocalPlayer player) {
        return player.actionBar;
    }

    @Test
    void commandOpensTheSettings() {
        game.perform("command /autotorchset open");
        assertEquals("AutoTorchSet Settings", game.minecraft.gui.screen().title.getString());
        game.perform("escape");
        // The bare command name also opens the settings, and the close subcommand leaves no screen
        // at all rather than returning to an earlier one.
        game.perform("command autotorchset");
        assertEquals("AutoTorchSet Settings", game.minecraft.gui.screen().title.getString());
        game.perform("escape");
        game.perform("command autotorchset close");
        assertNull(game.minecraft.gui.screen());
    }

    @Test
    void inventoryTorchIsNotSwappedInWhileAContainerIsOpen() {
        // Any menu other than the player's own inventoryMenu counts as an open container. Setting
        // inventoryMenu back is what lets the next tick place the torch.
        game.minecraft.player.containerMenu = new AbstractContainerMenu(1);
        game.perform("tick");
        assertFalse(torchAt(FEET));
        // Slot 9 keeps all 64 torches, so no swap into the hotbar happened while the menu was
        // open.
        assertEquals(64, inventory().getItem(9).getCount());
        game.minecraft.player.containerMenu = game.minecraft.player.inventoryMenu;
        game.perform("tick");
        assertTrue(torchAt(FEET));
    }
}
