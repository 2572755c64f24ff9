// Stand-in for Minecraft's Inventory (26.x methods over the 1.19.2 SRG fields f_35974_ items and
// f_35977_ selected): 36 slots, 0-8 the hotbar, and the offhand. f_35974_ is the client's copy;
// serverItems holds the same stacks in the order the server knows, which only what goes through
// the game mode (or the host) changes.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> serverItems = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public int f_35977_;
    public ItemStack offhand = ItemStack.EMPTY;

    public ItemStack getItem(int slot) {
        return f_35974_.get(slot);
    }

    /**
     * Sets a slot on both sides, as the server's own change reaching the client does.
     */
    public void setItem(int slot, ItemStack stack) {
        f_35974_.set(slot, stack);
        serverItems.set(slot, stack);
    }

    public int getContainerSize() {
        return f_35974_.size();
    }

    public int getSelectedSlot() {
        return f_35977_;
    }

    public void setSelectedSlot(int slot) {
        f_35977_ = slot;
    }

    /**
     * A swap the server carries out and the client predicts: both copies.
     */
    public void swap(int slot, int hotbarSlot) {
        f_35974_.set(slot, f_35974_.set(hotbarSlot, f_35974_.get(slot)));
        serverItems.set(slot, serverItems.set(hotbarSlot, serverItems.get(slot)));
    }
}
