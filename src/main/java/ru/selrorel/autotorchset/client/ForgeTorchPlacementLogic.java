/*
 * Makes one torch placement attempt at the player's feet and reports whether the game accepted it.
 * It rejects the attempt when the feet block is brighter than the threshold or canPlaceTorchAt
 * fails. Otherwise it picks a hand holding a torch, or selects or swaps one into the hotbar, and
 * uses it on the support block's top face.
 */
package ru.selrorel.autotorchset.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import ru.selrorel.autotorchset.AutoTorchSetConfig;

public final class ForgeTorchPlacementLogic {
    private ForgeTorchPlacementLogic() {
    }

    public static boolean tryPlaceTorch(Minecraft minecraft, AutoTorchSetConfig config) {
        LocalPlayer player = minecraft.f_91074_;
        ClientLevel level = minecraft.f_91073_;
        MultiPlayerGameMode gameMode = minecraft.f_91072_;

        if (player == null || level == null || gameMode == null) {
            return false;
        }

        if (config.requireStandingOnGround && !player.m_20096_()) {
            return false;
        }

        // Block directly beneath the player's feet
        BlockPos supportPos = new BlockPos(
                Mth.m_14107_(player.m_20185_()),
                Mth.m_14107_(player.m_20191_().f_82289_ - 0.01D),
                Mth.m_14107_(player.m_20189_())
        );
        // The 0.01 offset stops a player standing exactly on a block top at y 64.0 from resolving
        // to the feet block: 63.99 floors to 63, so supportPos has y 63 and placePos, one above,
        // has y 64.
        BlockPos placePos = supportPos.m_7494_();

        // Only a strictly greater light value rejects, so a threshold of 7 allows placement at
        // light 7 or below.
        if (level.m_46803_(placePos) > config.lightThreshold) {
            return false;
        }

        if (!canPlaceTorchAt(level, supportPos, placePos)) {
            return false;
        }

        Inventory inventory = player.m_150109_();
        // Off hand is checked before main hand; previousSelected is taken before any slot change
        // so it can be restored later.
        InteractionHand hand = findTorchHand(player);
        int previousSelected = inventory.f_35977_;

        if (hand == null) {
            int slot = findTorchSlot(inventory);
            if (slot < 0) {
                return false;
            }

            // Indices 0 to 8 are the hotbar, so a torch there is used by just selecting it.
            if (slot <= 8) {
                inventory.f_35977_ = slot;
                hand = InteractionHand.MAIN_HAND;
            } else {
                // Torch is outside the hotbar: swap it into the first empty hotbar slot from the
                // selected one (else the selected one) through the game mode, so the server and this
                // client move it at once
                int hotbarSlot = inventory.f_35977_;
                // The scan wraps around: with slot 7 selected, the order is 7, 8, 0, 1 and so on
                // up to 6.
                for (int i = 0; i < 9; ++i) {
                    if (inventory.f_35974_.get((inventory.f_35977_ + i) % 9).m_41619_()) {
                        hotbarSlot = (inventory.f_35977_ + i) % 9;
                        break;
                    }
                }
                gameMode.m_171799_(player.f_36095_.f_38840_, slot, hotbarSlot, ClickType.SWAP, player);
                inventory.f_35977_ = hotbarSlot;
                // The swap is confirmed by checking the now selected slot; if it holds no torch,
                // the attempt ends.
                if (inventory.f_35977_ < 0 || inventory.f_35977_ > 8 || !isTorch(inventory.f_35974_.get(inventory.f_35977_))) {
                    return false;
                }

                hand = InteractionHand.MAIN_HAND;
            }
        }

        // The hit is on the UP face of supportPos, so the torch goes into placePos above it.
        Vec3 hitVec = Vec3.m_82512_(supportPos).m_82520_(0.0D, 0.5D, 0.0D);
        BlockHitResult hitResult = new BlockHitResult(hitVec, Direction.UP, supportPos, false);
        InteractionResult result = gameMode.m_233732_(player, hand, hitResult);

        // Off-hand use never changed the selection, so only main-hand placements restore it.
        if (config.restoreSelectedHotbarSlot && hand == InteractionHand.MAIN_HAND) {
            inventory.f_35977_ = previousSelected;
        }

        // A true result makes the controller start its cooldown.
        return result.m_19077_();
    }

    private static boolean canPlaceTorchAt(Level level, BlockPos supportPos, BlockPos placePos) {
        BlockState stateAtFeet = level.m_8055_(placePos);
        if (!stateAtFeet.m_60767_().m_76336_()) {
            return false;
        }

        BlockState supportState = level.m_8055_(supportPos);
        return supportState.m_60783_(level, supportPos, Direction.UP);
    }

    private static InteractionHand findTorchHand(LocalPlayer player) {
        if (isTorch(player.m_21206_())) {
            return InteractionHand.OFF_HAND;
        }

        if (isTorch(player.m_21205_())) {
            return InteractionHand.MAIN_HAND;
        }

        return null;
    }

    /**
     * Returns the index of the first torch in the inventory list, or -1 when there is none.
     */
    private static int findTorchSlot(Inventory inventory) {
        for (int slot = 0; slot < inventory.f_35974_.size(); ++slot) {
            if (isTorch(inventory.f_35974_.get(slot))) {
                return slot;
            }
        }

        return -1;
    }

    /**
     * Accepts any non-empty stack whose item is a BlockItem placing a TorchBlock or a subclass of
     * it.
     */
    private static boolean isTorch(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }

        if (stack.m_41720_() instanceof BlockItem blockItem) {
            return blockItem.m_40614_() instanceof TorchBlock;
        }

        return false;
    }
}
