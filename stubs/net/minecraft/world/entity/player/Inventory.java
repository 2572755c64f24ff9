// Stand-in for Minecraft's Inventory (26.x methods over the 1.19.2 SRG fields f_35974_ items and
// f_35977_ selected): 36 slots, 0-8 the hotbar, and the offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public int f_35977_;
    public ItemStack offhand = ItemStack.EMPTY;

    public ItemStack getItem(int slot) {
        return f_35974_.get(slot);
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
     * Moves the stack into the first empty hotbar slot from the selected one (else the selected
     * one), swapping what was there, and selects it.
     */
    public void pickSlot(int slot) {
        int target = f_35977_;
        for (int i = 0; i < 9; i++) {
            if (getItem((f_35977_ + i) % 9).isEmpty()) {
                target = (f_35977_ + i) % 9;
                break;
            }
        }
        swap(slot, target);
        f_35977_ = target;
    }

    public void swap(int slot, int hotbarSlot) {
        f_35974_.set(slot, f_35974_.set(hotbarSlot, f_35974_.get(slot)));
    }
}
