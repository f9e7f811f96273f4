package app.session;

/**
 * What an APM session recorded of its traces and app flows: how many there were in all and how many the store
 * limit dropped.
 */
public final class LogCounts {
    public int tracesTotalCount;
    public int tracesDroppedByLimit;
    public int appFlowsTotalCount;
    public int appFlowsDroppedByLimit;
}
