/*
 * Runnable that reports the target to the player's analytics collector, which it reaches through
 * the owner's secondary listener. Kind 0 sends event 1013 with a PlayerEvent of type 2, timed
 * against the queue's playing period. Any other kind sends event 1007 with type 1, timed against
 * the reading period.
 */
package app.background;

import analytics.PlayerAnalyticsCollector;
import analytics.EventTime;
import analytics.PlayerEvent;
import androidx.media3.exoplayer.c0_2;
import androidx.media3.exoplayer.f_2;
import androidx.media3.exoplayer.g0_2;
import app.core2.SdkCallbackHandler;
import decoder.Vp8DecoderUtils;

/**
 * Sends an analytics event carrying the target; the kind selects event 1013 or 1007.
 */
public final class SessionTask implements Runnable {

    public final SdkCallbackHandler owner;

    public final int kind;
    public final f_2 target;

    public SessionTask(final SdkCallbackHandler owner, final f_2 target, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Entering the block waits for any thread that holds the target's lock to let go
                // of it. Acquiring the lock also makes that thread's earlier writes to the target
                // visible here before the target is reported.
                synchronized (this.target) {
                    // only acquires and releases the target's monitor before it is reported
                }
                final c0_2 listener = (c0_2) owner.secondary;
                final int apiLevel = Vp8DecoderUtils.apiLevel;
                final PlayerAnalyticsCollector collector = (PlayerAnalyticsCollector) listener.b.r;
                // Unlike the default branch, this branch uses the playing period, not the reading
                // period, for the event time.
                final EventTime eventTime = collector.eventTimeFor(collector.periodQueue.playingPeriod);
                collector.sendEvent(eventTime, 1013, new PlayerEvent(eventTime, this.target, 2));
                break;
            }
            default: {
                final c0_2 listener = (c0_2) owner.secondary;
                final int apiLevel = Vp8DecoderUtils.apiLevel;
                final g0_2 player = listener.b;
                final PlayerAnalyticsCollector collector = (PlayerAnalyticsCollector) player.r;
                final EventTime eventTime = collector.readingEventTime();
                collector.sendEvent(eventTime, 1007, new PlayerEvent(eventTime, this.target, 1));
            }
        }
    }
}
