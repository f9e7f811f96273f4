/*
 * Exposes chart data, visible count limits, highlight distance and the y-axis bounds.
 */
package chart;

import chartdata.ChartData;

public interface ChartDataProvider  {
    ChartData getData();

    int getMaxVisibleCount();

    float getMaxHighlightDistance();

    float getYChartMax();

    float getYChartMin();
}
