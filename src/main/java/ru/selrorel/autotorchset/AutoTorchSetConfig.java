/*
 * Plain settings object whose public fields are what Gson reads and writes. copy gives an
 * independent instance, and clamp forces the two numeric settings into range.
 */
package ru.selrorel.autotorchset;

public final class AutoTorchSetConfig {
    public boolean enabled = true;
    public int lightThreshold = 7;
    public int placeCooldownTicks = 8;
    public boolean requireStandingOnGround = true;
    public boolean restoreSelectedHotbarSlot = true;

    public static AutoTorchSetConfig defaults() {
        return new AutoTorchSetConfig();
    }

    public AutoTorchSetConfig copy() {
        AutoTorchSetConfig copy = new AutoTorchSetConfig();
        copy.enabled = enabled;
        copy.lightThreshold = lightThreshold;
        copy.placeCooldownTicks = placeCooldownTicks;
        copy.requireStandingOnGround = requireStandingOnGround;
        copy.restoreSelectedHotbarSlot = restoreSelectedHotbarSlot;
        return copy;
    }

    /**
     * lightThreshold ends in 0..15 and placeCooldownTicks in 1..40. For example, a saved cooldown
     * of 0 becomes 1 and a cooldown of 99 becomes 40.
     */
    public void clamp() {
        lightThreshold = clamp(lightThreshold, 0, 15);
        placeCooldownTicks = clamp(placeCooldownTicks, 1, 40);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
