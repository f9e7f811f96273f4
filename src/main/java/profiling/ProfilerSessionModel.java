package profiling;

/**
 * What a profiled session saw of the battery: its lowest level (-1 until one is reported) and whether it charged.
 */
public final class ProfilerSessionModel {
    public int minBatteryLevel = -1;
    public Boolean charging;
}
