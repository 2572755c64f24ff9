// Stand-in for Minecraft's InteractionResult (26.x and 1.19.2 SRG names).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS;

    public boolean consumesAction() {
        return this == SUCCESS;
    }

    public boolean m_19077_() {
        return consumesAction();
    }
}
