/*
 * Stand-in for androidx.camera.core.impl.utils.q_2, an R8-merged name that no published library has: here the
 * bug-report SDK's event time capture (its APM copy's launch stages, lifecycle hooks and flows take it). Taken when
 * made: a() the wall clock in milliseconds, b() the same in microseconds, c() the monotonic clock in nanoseconds,
 * d() the same in microseconds; the tree's app/apm/ZeroTimeCapture answers 0 to each. Kept by a frame tracker
 * (app/animation/FrameValueTracker), its totals: c of every frame's delta, b of those above its threshold.
 */
package androidx.camera.core.impl.utils;

import java.util.concurrent.TimeUnit;

public class q_2 {
    public final int kind;
    private final long wallMillis = System.currentTimeMillis();
    private final long monoNanos = System.nanoTime();
    public long b;
    public long c;

    public q_2(int kind) {
        this.kind = kind;
    }

    public long a() {
        return wallMillis;
    }

    public long b() {
        return TimeUnit.MILLISECONDS.toMicros(wallMillis);
    }

    public long c() {
        return monoNanos;
    }

    public long d() {
        return TimeUnit.NANOSECONDS.toMicros(monoNanos);
    }
}
