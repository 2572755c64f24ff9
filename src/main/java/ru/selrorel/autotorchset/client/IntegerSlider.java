/*
 * Slider widget for a whole-number setting. It maps the slider's fraction to an integer between
 * min and max through SliderValueScale, shows it as "label: value", and hands each changed value
 * to the setter callback.
 */
package ru.selrorel.autotorchset.client;

import java.util.function.IntConsumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

public final class IntegerSlider extends AbstractSliderButton {
    private final String translationKey;
    private final int min;
    private final int max;
    private final IntConsumer setter;

    public IntegerSlider(
            int x,
            int y,
            int width,
            int height,
            String translationKey,
            int currentValue,
            int min,
            int max,
            IntConsumer setter
    ) {
        super(x, y, width, height, Component.empty(), SliderValueScale.getFraction(currentValue, min, max));
        this.translationKey = translationKey;
        this.min = min;
        this.max = max;
        this.setter = setter;
        // Runs after the fields are assigned, because the label needs translationKey and the
        // bounds.
        updateMessage();
    }

    @Override
    protected void updateMessage() {
        setMessage(Component.literal(Component.translatable(translationKey).getString() + ": " + getCurrentValue()));
    }

    @Override
    protected void applyValue() {
        setter.accept(getCurrentValue());
    }

    private int getCurrentValue() {
        return SliderValueScale.getValue(this.value, min, max);
    }
}
