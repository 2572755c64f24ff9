/*
 * Round-trips each integer from 1 to 40 through getFraction and getValue, then pins the ends and
 * the rounding edge. 0.49 of 0..15 is 7.35, so a fraction just under half rounds down to 7.
 */
package ru.selrorel.autotorchset.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SliderValueScaleTest {
    @Test
    void everyValueSurvivesTheRoundTripAndFractionsRoundToTheNearestStep() {
        for (int value = 1; value <= 40; value++) {
            assertEquals(value, SliderValueScale.getValue(SliderValueScale.getFraction(value, 1, 40), 1, 40));
        }
        assertEquals(0.0D, SliderValueScale.getFraction(1, 1, 40));
        assertEquals(1.0D, SliderValueScale.getFraction(15, 0, 15));
        assertEquals(8, SliderValueScale.getValue(0.5D, 0, 15));
        assertEquals(7, SliderValueScale.getValue(0.49D, 0, 15));
    }
}
