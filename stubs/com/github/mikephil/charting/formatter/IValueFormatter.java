/*
 * Stand-in for MPAndroidChart's IValueFormatter (com.github.PhilJay:MPAndroidChart, served by no registry here):
 * the text drawn for a point's value.
 */
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    String getFormattedValue(float value);
}
