package analytics;

import noop.NoOpCallbacks;

/**
 * The player's audio track set up (kind 0) or released (kind 1), with its configuration, at its event time.
 */
public final class CallbackEvent {

    public final EventTime eventTime;
    public final NoOpCallbacks config;
    public final int kind;

    public CallbackEvent(final EventTime eventTime, final NoOpCallbacks config, final int kind) {
        this.eventTime = eventTime;
        this.config = config;
        this.kind = kind;
    }
}
