/*
 * Stand-in for MPAndroidChart's LineDataProvider (com.github.PhilJay:MPAndroidChart, served by no registry here):
 * the chart whose line data a formatter works on.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
