/*
 * Stand-in for androidx.camera.camera2.internal.j_2, an R8-merged name (in no file, no library has it; here merged
 * with the player's analytics): the audio position advancing event that app/background/DispatchTask sends to the
 * analytics collector, its event time and the system time its playout started. Other kinds are in no file.
 */
package androidx.camera.camera2.internal;

import analytics.EventTime;

public final class j_2 {
    public final EventTime eventTime;
    public final long playoutStartSystemTimeMs;

    public j_2(EventTime eventTime, long playoutStartSystemTimeMs) {
        this.eventTime = eventTime;
        this.playoutStartSystemTimeMs = playoutStartSystemTimeMs;
    }
}
