// Stand-in for Minecraft's BlockState (26.x and 1.19.2 SRG names): a block's one state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean canBeReplaced() {
        return block.replaceable;
    }

    public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) {
        // Ignores level and pos; the game checks the block's shape at that position.
        return block.sturdyFaces.contains(face);
    }

    public Material m_60767_() {
        return new Material(block.replaceable);
    }

    public boolean m_60783_(Level level, BlockPos pos, Direction face) {
        return isFaceSturdy(level, pos, face);
    }
}
