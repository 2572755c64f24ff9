// Stand-in for Minecraft's BlockItem (26.x and 1.19.2 SRG names): an item that places its block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public Block m_40614_() {
        return getBlock();
    }
}
