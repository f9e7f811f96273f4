package analytics;

import androidx.media3.exoplayer.f_2;

/**
 * An audio renderer enabled (kind 1) or disabled (kind 2), with its decoder counters.
 */
public final class PlayerEvent {

    public final EventTime eventTime;
    public final f_2 counters;
    public final int kind;

    public PlayerEvent(final EventTime eventTime, final f_2 counters, final int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.kind = kind;
    }
}
