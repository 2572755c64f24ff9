/*
 * Tick counter that is ready at zero. It never drops below zero, and a negative start counts as
 * zero.
 */
package ru.selrorel.autotorchset.client;

public final class TorchCooldown {
    private int remainingTicks;

    public boolean isReady() {
        return remainingTicks <= 0;
    }

    public void tickDown() {
        if (remainingTicks > 0) {
            remainingTicks--;
        }
    }

    public void start(int ticks) {
        remainingTicks = Math.max(0, ticks);
    }

    public void reset() {
        remainingTicks = 0;
    }
}
