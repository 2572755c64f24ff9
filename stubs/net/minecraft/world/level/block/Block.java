// Stand-in for Minecraft's Block: whether it can be replaced, and which faces are sturdy.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final boolean replaceable;
    public final Set<Direction> sturdyFaces;
    private final BlockState defaultState = new BlockState(this);

    public Block(boolean replaceable, Set<Direction> sturdyFaces) {
        this.replaceable = replaceable;
        this.sturdyFaces = sturdyFaces;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
