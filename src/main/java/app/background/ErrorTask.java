/*
 * Runnable that finds the player's analytics collector through the owner's secondary listener and
 * sends one error event stamped with the reading period's time. Kind 0 sends event 1029 with an
 * ErrorEvent of type 2. Any other kind sends event 1014 with type 1. Both branches take the same
 * path and differ only in these two numbers.
 */
package app.background;

import analytics.PlayerAnalyticsCollector;
import analytics.ErrorEvent;
import analytics.EventTime;
import androidx.media3.exoplayer.c0_2;
import app.core2.SdkCallbackHandler;
import decoder.Vp8DecoderUtils;

/**
 * Reports an exception to the player's analytics collector; the kind selects event 1029 or 1014.
 */
public final class ErrorTask implements Runnable {

    public final SdkCallbackHandler owner;

    public final Exception exception;

    /**
     * Only 0 is matched, so every other value, negative ones included, takes the default branch.
     */
    public final int kind;

    public ErrorTask(final SdkCallbackHandler owner, final Exception exception, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                final c0_2 listener = (c0_2) owner.secondary;
                final int apiLevel = Vp8DecoderUtils.apiLevel;
                final PlayerAnalyticsCollector collector = (PlayerAnalyticsCollector) listener.b.r;
                // The time comes from readingEventTime, so the error is attributed to the period
                // being read.
                final EventTime eventTime = collector.readingEventTime();
                collector.sendEvent(eventTime, 1029, new ErrorEvent(eventTime, exception, 2));
            }
            default -> {
                final c0_2 listener = (c0_2) owner.secondary;
                final int apiLevel = Vp8DecoderUtils.apiLevel;
                final PlayerAnalyticsCollector collector = (PlayerAnalyticsCollector) listener.b.r;
                final EventTime eventTime = collector.readingEventTime();
                collector.sendEvent(eventTime, 1014, new ErrorEvent(eventTime, exception, 1));
            }
        }
    }
}
