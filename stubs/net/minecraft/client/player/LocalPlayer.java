// Stand-in for Minecraft's LocalPlayer (26.x and 1.19.2 SRG names): feet position, on-ground flag,
// a 0.6 by 1.8 box, and chat and action-bar messages kept apart.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public class LocalPlayer extends Player {
    /**
     * Public here; the game keeps entity position private and sets it through setPos.
     */
    public double x;
    public double y;
    public double z;
    public boolean onGround = true;
    /**
     * Messages are only stored in these lists; the game's LocalPlayer passes them to the chat and
     * overlay display.
     */
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();

    public boolean onGround() {
        return onGround;
    }

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }

    public AABB getBoundingBox() {
        return new AABB(x - 0.3D, y, z - 0.3D, x + 0.3D, y + 1.8D, z + 0.3D);
    }

    public ItemStack getOffhandItem() {
        return getInventory().offhand;
    }

    public ItemStack getMainHandItem() {
        return getInventory().getItem(getInventory().getSelectedSlot());
    }

    public void sendSystemMessage(Component message) {
        chat.add(message.getString());
    }

    public void sendOverlayMessage(Component message) {
        actionBar.add(message.getString());
    }

    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) {
            sendOverlayMessage(message);
        } else {
            sendSystemMessage(message);
        }
    }

    public boolean m_20096_() {
        return onGround();
    }

    public double m_20185_() {
        return getX();
    }

    public double m_20189_() {
        return getZ();
    }

    public AABB m_20191_() {
        return getBoundingBox();
    }

    public Inventory m_150109_() {
        return getInventory();
    }

    public ItemStack m_21206_() {
        return getOffhandItem();
    }

    public ItemStack m_21205_() {
        return getMainHandItem();
    }
}
