// Stand-in for Forge's key mapping registration event: adds to the game's key list.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping keyMapping) {
        Minecraft.getInstance().keyMappings.add(keyMapping);
    }
}
