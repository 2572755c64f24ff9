/*
 * Narrow set of game calls the placement logic needs: a ground check, the block under the player,
 * replaceable blocks, the selected hotbar slot, inventory items and a slot swap. Routing them
 * through this interface lets the logic run against a different implementation.
 */
package ru.selrorel.autotorchset.client;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public interface McTorchAccess {
    int MAIN_INVENTORY_SIZE = 36;

    boolean isPlayerOnGround(LocalPlayer player);

    BlockPos getSupportBlockPos(LocalPlayer player);

    boolean isReplaceable(BlockState state);

    int getSelectedHotbarSlot(Inventory inventory);

    void setSelectedHotbarSlot(Inventory inventory, int slot);

    ItemStack getInventoryItem(Inventory inventory, int slot);

    void swapToHotbar(MultiPlayerGameMode gameMode, LocalPlayer player, int sourceSlot, int hotbarSlot);
}
