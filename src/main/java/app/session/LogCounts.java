package app.session;

/**
 * What an APM session recorded of its traces, app flows, compose spans, UI traces and their WebView traces: how
 * many there were in all and how many the store limit dropped.
 */
public final class LogCounts {
    public int tracesTotalCount;
    public int tracesDroppedByLimit;
    public int appFlowsTotalCount;
    public int appFlowsDroppedByLimit;
    public int syriVexTotalCount;
    public int syriVexDroppedCount;
    public int uiTracesTotalCount;
    public int uiTracesDroppedCount;
    public int webViewTracesTotalCount;
    public int webViewTracesDroppedCount;
}
