// Stand-in for Minecraft's Screen (26.x names calling the Forge 1.19.2 SRG names by default, fields
// kept in step): holds its widgets for the host; drawing does nothing.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    public final Component f_96539_;
    public final List<AbstractWidget> widgets = new ArrayList<>();
    protected Minecraft minecraft;
    protected Minecraft f_96541_;
    protected int width;
    protected int f_96543_;
    protected int height;
    protected int f_96544_;
    protected Font font;
    protected Font f_96547_;

    protected Screen(Component title) {
        this.title = this.f_96539_ = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = this.f_96541_ = minecraft;
        this.width = this.f_96543_ = width;
        this.height = this.f_96544_ = height;
        // A new empty Font is made on each init, where Minecraft hands screens the client's own
        // font.
        this.font = this.f_96547_ = new Font();
        widgets.clear();
        init();
    }

    protected void init() {
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        return addRenderableWidget(widget);
    }

    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_6305_(new PoseStack(), mouseX, mouseY, partialTick);
    }

    /**
     * This method and the two below draw nothing here, whereas Minecraft's Screen renders its
     * widgets, background and text.
     */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }

    public void m_7333_(PoseStack poseStack) {
    }

    public void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
    }

    /**
     * Escape. By default it closes to the game.
     */
    public void onClose() {
        m_7379_();
    }

    public void m_7379_() {
        minecraft.gui.setScreen(null);
    }
}
