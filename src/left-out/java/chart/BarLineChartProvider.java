/*
 * Exposes the chart data and the highest and lowest visible x values.
 */
package chart;

import chartdata.BarLineData;

public interface BarLineChartProvider extends ChartDataProvider{
    BarLineData getData();

    float getHighestVisibleX();

    float getLowestVisibleX();
}
