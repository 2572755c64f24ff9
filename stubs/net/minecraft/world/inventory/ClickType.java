// Stand-in for Minecraft 1.19.2's ClickType: the kind of click sent for a container slot.
package net.minecraft.world.inventory;

public enum ClickType {
    SWAP
}
