/*
 * Runnable that carries an index and two times and routes them by kind. Kind 0 sends event 1011
 * through the owner's callback handler, timed at the reading period. Kind 1 sends event 1006
 * through an analytics holder, timed at the last period in the collector's queue. Any other kind
 * reports an underrun to an audio renderer event dispatcher.
 */
package app.background;

import analytics.PlayerAnalyticsCollector;
import analytics.EventTime;
import analytics.MediaPeriodQueue;
import analytics.PositionEvent;
import androidx.media3.exoplayer.c0_2;
import app.core2.SdkCallbackHandler;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.common.collect.Iterables;
import decoder.Vp8DecoderUtils;
import events.AnalyticsHolder;
import source.MediaPeriodHolder;

/**
 * Runs one of several deferred actions that take an index and two times; the kind selects which.
 */
public final class TimedEventTask implements Runnable {
    public final Object target;
    public final int index;
    public final long startTime;
    public final long endTime;
    /**
     * Selects the branch in run. The target's runtime type must match that branch's cast, or run
     * throws ClassCastException.
     */
    public final int kind;


    /**
     * The times come before the index here, unlike the field order, so callers pass startTime,
     * endTime, index, kind.
     */
    public TimedEventTask(final Object target, final long startTime, final long endTime, final int index, final int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final SdkCallbackHandler callbackHandler = (SdkCallbackHandler) this.target;
                final c0_2 listener = (c0_2) callbackHandler.secondary;
                final int apiLevel = Vp8DecoderUtils.apiLevel;
                final PlayerAnalyticsCollector collector = (PlayerAnalyticsCollector) listener.b.r;
                final EventTime eventTime = collector.readingEventTime();
                collector.sendEvent(eventTime, 1011, new PositionEvent(eventTime, this.index, this.startTime, this.endTime, 0));
                break;
            }
            case 1: {
                final AnalyticsHolder positionEvent = (AnalyticsHolder) this.target;
                final PlayerAnalyticsCollector collector = (PlayerAnalyticsCollector) positionEvent.analyticsCollector;
                final MediaPeriodQueue queue = collector.periodQueue;
                // With an empty period list, null is passed and the event time is built without a
                // period. Otherwise Iterables.getLast takes the last entry, for example the third
                // of three queued periods.
                final EventTime eventTime = collector.eventTimeFor(
                        queue.periods.isEmpty() ? null : Iterables.getLast(queue.periods));
                collector.sendEvent(eventTime, 1006, new PositionEvent(eventTime, this.index, this.startTime, this.endTime, 1));
                break;
            }
            default:
                AudioRendererEventListener.EventDispatcher event = (AudioRendererEventListener.EventDispatcher) this.target;
                // The index goes in as the first argument of underrun, and the two times go in as
                // the second and third.
                event.underrun(this.index, this.startTime, this.endTime);
                break;
        }
    }
}
