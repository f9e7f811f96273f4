/*
 * Stand-in for MPAndroidChart's ILineDataSet (com.github.PhilJay:MPAndroidChart, served by no registry here):
 * a line's data set, as formatters see it.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
    String getLabel();

    float getYMin();

    float getYMax();
}
