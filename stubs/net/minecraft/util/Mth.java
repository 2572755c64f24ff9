// Stand-in for Minecraft's Mth (1.19.2 SRG name of floor).
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }
}
