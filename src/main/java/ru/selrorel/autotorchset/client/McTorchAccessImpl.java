/*
 * Stateless singleton that forwards each McTorchAccess call to the matching game method.
 */
package ru.selrorel.autotorchset.client;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public final class McTorchAccessImpl implements McTorchAccess {
    public static final McTorchAccess INSTANCE = new McTorchAccessImpl();

    private McTorchAccessImpl() {
    }

    @Override
    public boolean isPlayerOnGround(LocalPlayer player) {
        return player.onGround();
    }

    @Override
    public BlockPos getSupportBlockPos(LocalPlayer player) {
        // Samples 0.01 below the bottom of the player's box, so the point lands in the block
        // underneath rather than the one the feet occupy. With feet at y 64.0 the point is 63.99,
        // giving block y 63.
        return BlockPos.containing(
                player.getX(),
                player.getBoundingBox().minY - 0.01,
                player.getZ()
        );
    }

    @Override
    public boolean isReplaceable(BlockState state) {
        return state.canBeReplaced();
    }

    @Override
    public int getSelectedHotbarSlot(Inventory inventory) {
        return inventory.getSelectedSlot();
    }

    @Override
    public void setSelectedHotbarSlot(Inventory inventory, int slot) {
        inventory.setSelectedSlot(slot);
    }

    @Override
    public ItemStack getInventoryItem(Inventory inventory, int slot) {
        return inventory.getItem(slot);
    }

    @Override
    public void swapToHotbar(MultiPlayerGameMode gameMode, LocalPlayer player, int sourceSlot, int hotbarSlot) {
        // Sends a swap click on the player's own inventory menu through the game mode, with
        // hotbarSlot passed as the button, so the exchange goes through the normal container click
        // path.
        gameMode.handleContainerInput(
                player.inventoryMenu.containerId,
                sourceSlot,
                hotbarSlot,
                ContainerInput.SWAP,
                player
        );
    }
}
