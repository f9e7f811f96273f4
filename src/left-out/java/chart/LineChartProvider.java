/*
 * Adds line-specific data to a bar-line chart provider.
 */
package chart;

import chartdata.LineData;

public interface LineChartProvider extends BarLineChartProvider {
    LineData getLineData();
}
