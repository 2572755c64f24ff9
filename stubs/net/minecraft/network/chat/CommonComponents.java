// Stand-in for Minecraft's CommonComponents (26.x and 1.19.2 SRG names).
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component GUI_DONE = Component.translatable("gui.done");
    public static final Component GUI_CANCEL = Component.translatable("gui.cancel");
    public static final Component f_130655_ = GUI_DONE;
    public static final Component f_130656_ = GUI_CANCEL;

    private CommonComponents() {
    }

    public static Component optionStatus(Component label, boolean on) {
        // A literal here; the game keeps it translatable, resolved when shown.
        return Component.literal(label.getString() + ": " + Component.translatable(on ? "options.on" : "options.off").getString());
    }

    public static Component m_130663_(Component label, boolean on) {
        return optionStatus(label, on);
    }
}
