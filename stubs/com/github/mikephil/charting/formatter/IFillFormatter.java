/*
 * Stand-in for MPAndroidChart's IFillFormatter (com.github.PhilJay:MPAndroidChart, served by no registry here):
 * where the area under a line is filled down to.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
