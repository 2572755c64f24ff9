// Stand-in for Minecraft's AbstractSliderButton (26.x names calling the 1.19.2 SRG names by default,
// value fields kept in step): a new 0..1 value is applied, then the label updated.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;
    protected double f_93577_;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(message);
        this.value = this.f_93577_ = value;
    }

    public void setValue(double value) {
        this.value = this.f_93577_ = value;
        applyValue();
        updateMessage();
    }

    protected void updateMessage() {
        m_5695_();
    }

    protected void applyValue() {
        m_5697_();
    }

    protected void m_5695_() {
    }

    protected void m_5697_() {
    }
}
