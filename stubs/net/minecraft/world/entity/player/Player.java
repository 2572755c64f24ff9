// Stand-in for Minecraft's Player (26.x names and the 1.19.2 SRG field f_36095_ inventoryMenu): the
// inventory, the inventory menu and the menu that is open.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player {
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(0);
    public final AbstractContainerMenu f_36095_ = inventoryMenu;
    public AbstractContainerMenu containerMenu = inventoryMenu;
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() {
        return inventory;
    }
}
