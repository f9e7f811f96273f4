/*
 * Consumes events and keeps running totals in one AnalyticsStats. Error events bump a per-code
 * counter, screenshot events bump the capture or drop count, and a reset event swaps in fresh
 * zeroed stats. getStats returns a snapshot built from new AtomicIntegers and new maps, so callers
 * that modify it leave the live totals unchanged.
 */
package analytics;

import app.jalmeria.DBUtil;
import app.util.functional.ConsumerCallback;
import com.instabug.library.screenshot.analytics.ibgthrowables.AnalyticsThrowable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommonAnalyticsCollector implements StatsProvider, ConsumerCallback {

    /**
     * Live totals, replaced on ResetEvent; a reference taken before a reset stops receiving
     * increments.
     */
    public AnalyticsStats stats = new AnalyticsStats();

    @Override
    public final AnalyticsStats getStats() {
        AnalyticsStats analyticsStats = this.stats;
        analyticsStats.getClass();
        Map capturedErrorCodes = analyticsStats.capturedErrorCodes;
        // Deep copy so the snapshot is not affected by later increments
        Map copy = new LinkedHashMap<>(MapsKt.mapCapacity(capturedErrorCodes.size()));
        for (Map.Entry entry : (Set<Map.Entry>) capturedErrorCodes.entrySet()) {
            copy.put(entry.getKey(), new AtomicInteger(((AtomicInteger) entry.getValue()).get()));
        }
        LinkedHashMap copiedErrorCodes = new LinkedHashMap(copy);
        return new AnalyticsStats(new AtomicInteger(analyticsStats.screenshotCaptureCount.get()), new AtomicInteger(analyticsStats.screenshotDroppedCount.get()), copiedErrorCodes);
    }

    @Override
    public final void accept(Object eventObject) {
        // A non-Event argument fails this cast, and a null argument fails the check below, before
        // anything is counted.
        Event event = (Event) eventObject;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof ErrorEvent) {
            AnalyticsStats analyticsStats = this.stats;
            ErrorEvent errorEvent = (ErrorEvent) event;
            analyticsStats.getClass();
            String errorCode = errorEvent.errorCode;
            // Code 583 is also reported through DBUtil.report, with a placeholder
            // AnalyticsThrowable when the event has no cause; it is still counted below.
            if (Intrinsics.areEqual(errorCode, "583")) {
                DBUtil.report(0, "Unknown exception happened", errorEvent.throwable == null ? new AnalyticsThrowable("An error happened due to unknown exception", null) : errorEvent.throwable);
            }
            Map<String, AtomicInteger> map = analyticsStats.capturedErrorCodes;
            // A code seen for the first time gets a zero counter, which the increment below takes
            // to 1; a second 583 event raises it to 2.
            if (!map.containsKey(errorCode)) {
                map.put(errorCode, new AtomicInteger());
            }
            AtomicInteger counter = map.get(errorCode);
            if (counter != null) {
                counter.incrementAndGet();
                return;
            }
            return;
        }
        if (event instanceof ScreenshotCapturedEvent) {
            this.stats.screenshotCaptureCount.incrementAndGet();
            return;
        }
        if (event instanceof ScreenshotDroppedEvent) {
            this.stats.screenshotDroppedCount.incrementAndGet();
        } else if (event instanceof ResetEvent) {
            this.stats = new AnalyticsStats();
        } else {
            // Any other event type is only logged and leaves the stats unchanged.
            com.instabug.library.util.h_2.r0("IBG-Core", "CommonAnalyticsCollector tracks all relevant events");
        }
    }
}
