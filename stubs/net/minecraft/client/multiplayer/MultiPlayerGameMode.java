// Stand-in for Minecraft's MultiPlayerGameMode (26.x and 1.19.2 SRG names), carrying out at once
// what a server would: block placement and slot swaps.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    /**
     * Puts the held block item, as the server knows it in the selected slot, into the block beside
     * the hit face when that block is replaceable.
     */
    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hitResult) {
        Inventory inventory = player.getInventory();
        ItemStack stack = hand == InteractionHand.MAIN_HAND ? inventory.serverItems.get(inventory.getSelectedSlot()) : player.getOffhandItem();
        ClientLevel level = Minecraft.getInstance().level;
        BlockPos target = hitResult.getBlockPos().relative(hitResult.getDirection());
        if (stack.isEmpty() || !(stack.getItem() instanceof BlockItem item) || !level.getBlockState(target).canBeReplaced()) {
            return InteractionResult.PASS;
        }
        level.setBlock(target, item.getBlock().defaultBlockState());
        stack.shrink(1);
        return InteractionResult.SUCCESS;
    }

    /**
     * SWAP exchanges an inventory-menu slot (9-35 main inventory, 36-44 hotbar) with hotbar slot
     * button.
     */
    public void handleContainerInput(int containerId, int slot, int button, ContainerInput input, Player player) {
        if (input == ContainerInput.SWAP && containerId == player.containerMenu.containerId && slot >= 9 && slot <= 44) {
            player.getInventory().swap(slot < 36 ? slot : slot - 36, button);
        }
    }

    public InteractionResult m_233732_(LocalPlayer player, InteractionHand hand, BlockHitResult hitResult) {
        return useItemOn(player, hand, hitResult);
    }

    /**
     * The 1.19.2 name of the same click.
     */
    public void m_171799_(int containerId, int slot, int button, ClickType clickType, Player player) {
        handleContainerInput(containerId, slot, button, ContainerInput.valueOf(clickType.name()), player);
    }
}
