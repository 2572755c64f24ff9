/*
 * Decides whether a torch belongs at the player's feet and places it with a simulated right-click
 * on the top face of the block underneath. Checks run in order: player state, the optional ground
 * rule, light at the feet, a replaceable feet block over a sturdy top face, then a torch source. A
 * torch in either hand is used as it is; otherwise the first torch found in the inventory is
 * selected, after a swap into the hotbar when needed.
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

public final class NeoTorchPlacementLogic {
    private NeoTorchPlacementLogic() {
    }

    public static BlockPos getSupportPos(LocalPlayer player) {
        if (player == null) {
            return null;
        }
        // Sampling 0.01 below the box bottom picks the block stood on: feet at y = 64.0 give
        // 63.99, so the support is block 63 and the torch goes in block 64.
        return BlockPos.containing(player.getX(), player.getBoundingBox().minY - 0.01D, player.getZ());
    }

    public static boolean tryPlaceTorch(Minecraft minecraft, AutoTorchSetConfig config) {
        LocalPlayer player = minecraft.player;
        ClientLevel level = minecraft.level;
        MultiPlayerGameMode gameMode = minecraft.gameMode;
        if (player == null || level == null || gameMode == null) {
            return false;
        }

        if (config.requireStandingOnGround && !player.onGround()) {
            return false;
        }

        BlockPos supportPos = getSupportPos(player);
        BlockPos placePos = supportPos.above();
        // Brightness at the feet block must not exceed the threshold; with a threshold of 7, light
        // 7 still places and light 8 does not.
        if (level.getMaxLocalRawBrightness(placePos) > config.lightThreshold) {
            return false;
        }

        if (!canPlaceTorchAt(level, supportPos, placePos)) {
            return false;
        }

        InteractionHand hand = findTorchHand(player);
        Inventory inventory = player.getInventory();
        // Taken before any slot change so the original selection can be put back after the click.
        int previousSelected = inventory.getSelectedSlot();
        if (hand == null) {
            int slot = findTorchSlot(inventory);
            if (slot < 0) {
                return false;
            }

            // Slots 0–8 are the hotbar. A torch outside it is swapped in through the game mode, so
            // the server moves it too, and the slot is checked again before use.
            if (slot > 8) {
                // Torch is outside the hotbar: bring it into the hotbar first
                int hotbarSlot = TorchPlacementLogic.getFirstEmptyOrSelectedHotbarSlot(inventory, McTorchAccessImpl.INSTANCE);
                McTorchAccessImpl.INSTANCE.swapToHotbar(gameMode, player, slot, hotbarSlot);
                slot = hotbarSlot;
                if (slot < 0 || slot > 8 || !isTorch(inventory.getItem(slot))) {
                    return false;
                }
            }

            // Selecting the slot makes the torch the main hand item for the click below.
            inventory.setSelectedSlot(slot);
            hand = InteractionHand.MAIN_HAND;
        }

        // Center of the support block raised half a block is the middle of its top face, matching
        // the UP face in the hit result.
        Vec3 hitVec = Vec3.atCenterOf(supportPos).add(0.0D, 0.5D, 0.0D);
        BlockHitResult hitResult = new BlockHitResult(hitVec, Direction.UP, supportPos, false);
        InteractionResult result = gameMode.useItemOn(player, hand, hitResult);
        // The selection is put back whether or not the click succeeded, and only for main hand
        // use; an offhand torch never changed it.
        if (config.restoreSelectedHotbarSlot && hand == InteractionHand.MAIN_HAND) {
            inventory.setSelectedSlot(previousSelected);
        }
        return result.consumesAction();
    }

    private static boolean canPlaceTorchAt(Level level, BlockPos supportPos, BlockPos placePos) {
        BlockState stateAtFeet = level.getBlockState(placePos);
        if (!stateAtFeet.canBeReplaced()) {
            return false;
        }

        BlockState supportState = level.getBlockState(supportPos);
        return supportState.isFaceSturdy(level, supportPos, Direction.UP);
    }

    private static InteractionHand findTorchHand(LocalPlayer player) {
        // The offhand is checked first, so it wins when both hands hold torches.
        if (isTorch(player.getOffhandItem())) {
            return InteractionHand.OFF_HAND;
        }
        if (isTorch(player.getMainHandItem())) {
            return InteractionHand.MAIN_HAND;
        }
        return null;
    }

    private static int findTorchSlot(Inventory inventory) {
        // Scans upward from slot 0, so the hotbar slots 0 to 8 are searched first and the first
        // match wins.
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            if (isTorch(inventory.getItem(slot))) {
                return slot;
            }
        }
        return -1;
    }

    private static boolean isTorch(ItemStack stack) {
        return !stack.isEmpty() && stack.getItem() instanceof BlockItem blockItem
                && blockItem.getBlock() instanceof TorchBlock;
    }
}
