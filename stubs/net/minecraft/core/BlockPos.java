// Stand-in for Minecraft's BlockPos (26.x and 1.19.2 SRG names): a block position.
package net.minecraft.core;

import net.minecraft.util.Mth;

public record BlockPos(int x, int y, int z) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public BlockPos above() {
        return relative(Direction.UP);
    }

    public BlockPos m_7494_() {
        return above();
    }

    public BlockPos relative(Direction direction) {
        return new BlockPos(x + direction.stepX, y + direction.stepY, z + direction.stepZ);
    }

    @Override
    public String toString() {
        // The game's BlockPos prints as BlockPos{x=…, y=…, z=…}, not space-separated.
        return x + " " + y + " " + z;
    }
}
