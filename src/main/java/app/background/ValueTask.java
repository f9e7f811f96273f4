/*
 * Runnable that reports a NoOpCallbacks value to the player's analytics collector, reached through
 * the owner's secondary listener and timed at the reading period. Kind 0 sends event 1032 with a
 * CallbackEvent of type 1. Any other kind sends event 1031 with type 0.
 */
package app.background;

import analytics.PlayerAnalyticsCollector;
import analytics.CallbackEvent;
import analytics.EventTime;
import androidx.media3.exoplayer.c0_2;
import app.core2.SdkCallbackHandler;
import decoder.Vp8DecoderUtils;
import noop.NoOpCallbacks;

/**
 * Sends an analytics event carrying the value; the kind selects event 1032 or 1031.
 */
public final class ValueTask implements Runnable {

    public final SdkCallbackHandler owner;
    public final NoOpCallbacks value;
    /**
     * Only 0 is matched, so every other value takes the default branch.
     */
    public final int kind;

    public ValueTask(final SdkCallbackHandler owner, final NoOpCallbacks value, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // The value is read once before the switch, so both branches send the same object.
        final NoOpCallbacks event = this.value;
        switch (this.kind) {
            case 0 -> {
                final c0_2 listener = (c0_2) this.owner.secondary;
                final int apiLevel = Vp8DecoderUtils.apiLevel;
                final PlayerAnalyticsCollector collector = (PlayerAnalyticsCollector) listener.b.r;
                // readingEventTime attributes the event to the period currently being read.
                final EventTime eventTime = collector.readingEventTime();
                collector.sendEvent(eventTime, 1032, new CallbackEvent(eventTime, event, 1));
            }
            default -> {
                final c0_2 listener = (c0_2) this.owner.secondary;
                final int apiLevel = Vp8DecoderUtils.apiLevel;
                final PlayerAnalyticsCollector collector = (PlayerAnalyticsCollector) listener.b.r;
                final EventTime eventTime = collector.readingEventTime();
                collector.sendEvent(eventTime, 1031, new CallbackEvent(eventTime, event, 0));
            }
        }
    }
}
