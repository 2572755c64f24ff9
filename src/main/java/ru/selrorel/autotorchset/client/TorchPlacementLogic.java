/*
 * Places a torch at the player's feet on the client when that spot is dark enough and has support
 * below it. tryPlaceTorch checks the client state, standing on ground, the light level and the
 * target block. It then uses a hand already holding a torch, or selects a hotbar slot holding one,
 * first swapping it up from the main inventory when needed. Finally it simulates a right-click on
 * the top face of the block under the player. Player and inventory reads and writes go through
 * McTorchAccess, and the selected hotbar slot may be restored afterwards.
 */
package ru.selrorel.autotorchset.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import ru.selrorel.autotorchset.AutoTorchSetConfig;

public final class TorchPlacementLogic {
    private TorchPlacementLogic() {
    }

    /**
     * Returns true only when the simulated use reports that it consumed the action; every failed
     * check returns false.
     */
    public static boolean tryPlaceTorch(Minecraft minecraft, AutoTorchSetConfig config, McTorchAccess mc) {
        LocalPlayer player = minecraft.player;
        ClientLevel level = minecraft.level;
        MultiPlayerGameMode gameMode = minecraft.gameMode;
        if (player == null || level == null || gameMode == null) {
            return false;
        }
        if (config.requireStandingOnGround && !mc.isPlayerOnGround(player)) {
            return false;
        }

        BlockPos supportPos = mc.getSupportBlockPos(player);
        BlockPos placePos = supportPos.above();

        // Placement goes ahead when the light equals the threshold: with a threshold of 7, a light
        // of 7 still places a torch.
        if (level.getMaxLocalRawBrightness(placePos) > config.lightThreshold) {
            return false;
        }
        if (!canPlaceTorchAt(level, supportPos, placePos, mc)) {
            return false;
        }

        Inventory inventory = player.getInventory();
        InteractionHand hand = findTorchHand(player.getOffhandItem(), player.getMainHandItem());
        // Saved before any selection change so the slot can be put back after the use.
        int previousSelected = mc.getSelectedHotbarSlot(inventory);
        if (hand == null) {
            int slot = findTorchSlot(inventory, mc);
            if (slot < 0) {
                return false;
            }
            // Indices 0 to 8 are the hotbar; any higher index must be swapped into the hotbar
            // before it can be selected.
            if (slot > 8) {
                // Torch is in the main inventory: move it to the hotbar first
                if (player.containerMenu != player.inventoryMenu) {
                    return false;
                }
                int hotbarSlot = getFirstEmptyOrSelectedHotbarSlot(inventory, mc);
                mc.swapToHotbar(gameMode, player, slot, hotbarSlot);
                slot = hotbarSlot;
                // The slot is checked again after the swap, and placement goes ahead only if it
                // now holds a torch.
                if (slot < 0 || slot > 8 || !isTorch(mc.getInventoryItem(inventory, slot))) {
                    return false;
                }
            }
            mc.setSelectedHotbarSlot(inventory, slot);
            hand = InteractionHand.MAIN_HAND;
        }

        // The centre of the support block raised by 0.5 is the middle of its top face, which
        // matches the UP hit direction.
        Vec3 hitVec = Vec3.atCenterOf(supportPos).add(0.0, 0.5, 0.0);
        BlockHitResult hitResult = new BlockHitResult(hitVec, Direction.UP, supportPos, false);
        InteractionResult result = gameMode.useItemOn(player, hand, hitResult);
        if (config.restoreSelectedHotbarSlot && hand == InteractionHand.MAIN_HAND) {
            mc.setSelectedHotbarSlot(inventory, previousSelected);
        }
        return result.consumesAction();
    }

    /**
     * Requires the block at the feet to be replaceable and the support block's top face to be
     * sturdy.
     */
    private static boolean canPlaceTorchAt(Level level, BlockPos supportPos, BlockPos placePos, McTorchAccess mc) {
        BlockState stateAtFeet = level.getBlockState(placePos);
        if (!mc.isReplaceable(stateAtFeet)) {
            return false;
        }
        BlockState supportState = level.getBlockState(supportPos);
        return supportState.isFaceSturdy(level, supportPos, Direction.UP);
    }

    /**
     * The offhand wins when both hands hold torches; returns null when neither does.
     */
    static InteractionHand findTorchHand(ItemStack offhandItem, ItemStack mainHandItem) {
        if (isTorch(offhandItem)) {
            return InteractionHand.OFF_HAND;
        }
        if (isTorch(mainHandItem)) {
            return InteractionHand.MAIN_HAND;
        }
        return null;
    }

    /**
     * Scans from index 0 upward, so a hotbar torch is found before one in the main inventory;
     * returns -1 when there is none.
     */
    static int findTorchSlot(Inventory inventory, McTorchAccess mc) {
        for (int i = 0; i < McTorchAccess.MAIN_INVENTORY_SIZE; i++) {
            if (isTorch(mc.getInventoryItem(inventory, i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Wraps around from the selected slot: with slot 7 selected it checks 7, 8, 0 and on to 6.
     * When every slot is full it returns the selected slot, so the swap displaces that item.
     */
    static int getFirstEmptyOrSelectedHotbarSlot(Inventory inventory, McTorchAccess mc) {
        int selected = mc.getSelectedHotbarSlot(inventory);
        for (int i = 0; i < 9; i++) {
            int candidate = (selected + i) % 9;
            if (mc.getInventoryItem(inventory, candidate).isEmpty()) {
                return candidate;
            }
        }
        return selected;
    }

    /**
     * Any block item whose block is a TorchBlock counts as a torch; an empty stack never does.
     */
    static boolean isTorch(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        if (stack.getItem() instanceof BlockItem blockItem) {
            return blockItem.getBlock() instanceof TorchBlock;
        }
        return false;
    }
}
