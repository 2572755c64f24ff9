// Stand-in for Minecraft's AbstractWidget (26.x and 1.19.2 SRG names): a label; with no renderer,
// bounds are not kept.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class AbstractWidget {
    private Component message;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void m_93666_(Component message) {
        setMessage(message);
    }
}
