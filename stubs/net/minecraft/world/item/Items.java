// Stand-in for Minecraft's Items: the torch, a plain block item and a non-block item.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item TORCH = new BlockItem(Blocks.TORCH);
    public static final Item STONE = new BlockItem(Blocks.STONE);
    public static final Item STICK = new Item();

    private Items() {
    }
}
