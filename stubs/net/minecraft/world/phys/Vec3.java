// Stand-in for Minecraft's Vec3 (26.x and 1.19.2 SRG names).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record Vec3(double x, double y, double z) {
    public static Vec3 atCenterOf(BlockPos pos) {
        return new Vec3(pos.x() + 0.5D, pos.y() + 0.5D, pos.z() + 0.5D);
    }

    public static Vec3 m_82512_(BlockPos pos) {
        return atCenterOf(pos);
    }

    public Vec3 add(double dx, double dy, double dz) {
        return new Vec3(x + dx, y + dy, z + dz);
    }

    public Vec3 m_82520_(double dx, double dy, double dz) {
        return add(dx, dy, dz);
    }
}
