/*
 * Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart, served by no registry here).
 */
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {

    /** Whether the axis' labels are drawn inside or outside the chart. */
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxisLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(YAxisLabelPosition labelPosition) {
        this.labelPosition = labelPosition;
    }
}
