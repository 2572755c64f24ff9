// Stand-in for Minecraft's Item: an item that places no block.
package net.minecraft.world.item;

public class Item {
}
