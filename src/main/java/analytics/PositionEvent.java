package analytics;

/**
 * An audio underrun (kind 0: buffer size, buffer length and time since the last feed) or a bandwidth sample
 * (kind 1: the load time, bytes loaded and the estimate).
 */
public final class PositionEvent {

    public final EventTime eventTime;
    public final int index;
    public final long startTime;
    public final long endTime;
    public final int kind;

    public PositionEvent(final EventTime eventTime, final int index, final long startTime, final long endTime, final int kind) {
        this.eventTime = eventTime;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
        this.kind = kind;
    }
}
