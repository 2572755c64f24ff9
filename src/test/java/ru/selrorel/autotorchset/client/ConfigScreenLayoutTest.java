/*
 * With the panel 226 high, a height of 400 centers it at 87. At 250, the centered 12 is raised to
 * 20. At 240 it is capped at 240 minus 226, which is 14, and at 200 it is floored at 0.
 */
package ru.selrorel.autotorchset.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConfigScreenLayoutTest {
    @Test
    void panelTopIsCenteredThenKeptOnScreenOnShortScreens() {
        assertEquals(87, ConfigScreenLayout.compute(427, 400).panelTop);
        assertEquals(20, ConfigScreenLayout.compute(427, 250).panelTop);
        assertEquals(14, ConfigScreenLayout.compute(427, 240).panelTop);
        assertEquals(0, ConfigScreenLayout.compute(427, 200).panelTop);
        assertEquals(226, ConfigScreenLayout.compute(427, 200).panelHeight);
    }
}
