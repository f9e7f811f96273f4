package analytics;

/**
 * A decoder initialized, of the player's audio (kind 1) or video (kind 0): its name, how long the initialization
 * took and when it ended, at its event time.
 */
public final class TaggedEvent {

    public final EventTime eventTime;
    public final String decoderName;
    public final long initializationDurationMs;
    public final long initializedTimestampMs;
    public final int kind;

    public TaggedEvent(final EventTime eventTime, final String decoderName, final long initializationDurationMs,
                       final long initializedTimestampMs, final int kind) {
        this.eventTime = eventTime;
        this.decoderName = decoderName;
        this.initializationDurationMs = initializationDurationMs;
        this.initializedTimestampMs = initializedTimestampMs;
        this.kind = kind;
    }
}
