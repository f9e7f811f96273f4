package model;

import java.util.Map;

/**
 * One execution trace of the monitoring core: its name, start and duration, its attributes and whether it
 * started or ended with the app in the background, as apm/tracedb TraceDbHelper stores it and
 * apm/tracejson TraceJsonSerializer sends it.
 */
public final class TraceRecord {
    public long traceId;
    public String name;
    public long startTime;
    public long duration;
    public Map attributes;
    public boolean startedOnBackground;
    public boolean endedOnBackground;
}
