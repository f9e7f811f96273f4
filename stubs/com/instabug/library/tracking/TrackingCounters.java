/*
 * Stand-in for com.instabug.library.tracking.TrackingCounters, the bug-report SDK's counters of tracked
 * screens: the count of activities the lifecycle tracker saw started and not yet stopped.
 */
package com.instabug.library.tracking;

import java.util.concurrent.atomic.AtomicInteger;

public final class TrackingCounters {
    public static final TrackingCounters instance = new TrackingCounters();
    public final Counter counter = new Counter();

    public static final class Counter {
        final AtomicInteger count = new AtomicInteger();

        public int getCount() {
            return count.get();
        }
    }
}
