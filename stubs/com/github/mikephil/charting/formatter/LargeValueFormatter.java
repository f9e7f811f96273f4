/*
 * Stand-in for MPAndroidChart's LargeValueFormatter (com.github.PhilJay:MPAndroidChart, served by no registry here):
 * a value in short form, with k, m, b or t for thousands, millions, billions, trillions (1500 is 1.5k).
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter implements IValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value) {
        double shown = value;
        int index = 0;
        while (Math.abs(shown) >= 1000 && index < SUFFIXES.length - 1) {
            shown /= 1000;
            index++;
        }
        return format.format(shown) + SUFFIXES[index];
    }
}
