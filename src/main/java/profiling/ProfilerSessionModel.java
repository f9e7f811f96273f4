package profiling;

import java.util.List;

import metrics.UiLoadingMetric;

/**
 * A UI trace as a profiled session keeps it: what it saw of the battery (its lowest level, -1 until one is
 * reported, and whether it charged), its screen, timing and frame drops (-1 until measured), its screen loading
 * and the WebView traces taken during it; the id of the session it was made for (profiler/hangs/SessionFactory).
 */
public final class ProfilerSessionModel {
    public int minBatteryLevel = -1;
    public Boolean charging;
    public String name;
    public long startTime;
    public long durationMicros;
    public long largeDropsDuration = -1;
    public long smallDropsDuration = -1;
    public boolean userDefined;
    public float refreshRate;
    public String containerName;
    public String screenTitle;
    public String orientation;
    public String moduleName;
    public Boolean powerSaveMode;
    public UiLoadingMetric screenLoading;
    public List webViews;
    public long sessionId;
}
