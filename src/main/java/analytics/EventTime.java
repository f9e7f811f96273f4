package analytics;

import source.MediaPeriodHolder;

/**
 * When a player event happened: the elapsed real time and the media period it belongs to (null for none).
 */
public final class EventTime {

    public final long realtimeMs;
    public final MediaPeriodHolder period;

    public EventTime(final long realtimeMs, final MediaPeriodHolder period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
