package ru.selrorel.autotorchset.client;

/**
 * Converts between a slider's 0..1 fraction and an integer in min..max. max must be greater than
 * min.
 */
public final class SliderValueScale {
    private SliderValueScale() {
    }

    public static double getFraction(int value, int min, int max) {
        return (double) (value - min) / (max - min);
    }

    /**
     * Rounds to the nearest step: 0.5 on 0..15 gives 7.5, which rounds to 8.
     */
    public static int getValue(double fraction, int min, int max) {
        return (int) Math.round(min + fraction * (max - min));
    }
}
