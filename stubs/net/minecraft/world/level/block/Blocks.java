// Stand-in for Minecraft's Blocks: air, a full block, a replaceable plant, a bottom slab (its top
// face is not sturdy) and the torch.
package net.minecraft.world.level.block;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.core.Direction;

public final class Blocks {
    public static final Block AIR = new Block(true, Set.of());
    public static final Block STONE = new Block(false, EnumSet.allOf(Direction.class));
    public static final Block SHORT_GRASS = new Block(true, Set.of());
    public static final Block STONE_SLAB = new Block(false, Set.of(Direction.DOWN));
    public static final Block TORCH = new TorchBlock();

    private Blocks() {
    }
}
