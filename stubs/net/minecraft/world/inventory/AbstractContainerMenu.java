// Stand-in for Minecraft's AbstractContainerMenu (containerId, and f_38840_ as 1.19.2 names it): a
// menu the player has open.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    public final int containerId;
    public final int f_38840_;

    public AbstractContainerMenu(int containerId) {
        this.containerId = this.f_38840_ = containerId;
    }
}
