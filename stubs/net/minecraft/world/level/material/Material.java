// Stand-in for Minecraft 1.19.2's Material (SRG name of isReplaceable).
package net.minecraft.world.level.material;

public record Material(boolean m_76336_) {
}
