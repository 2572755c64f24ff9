// Stand-in for Minecraft 26.x's ContainerInput: the kind of click sent for a container slot.
package net.minecraft.world.inventory;

public enum ContainerInput {
    SWAP
}
