/*
 * Mutable analytics counters: screenshots captured, screenshots dropped, and a count per error
 * code. All of them are atomic integers, so collectors increment them in place rather than
 * replacing them.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsStats {

    public final AtomicInteger screenshotCaptureCount;
    public final AtomicInteger screenshotDroppedCount;
    /**
     * Raw map from error-code string to AtomicInteger, so readers cast the keys and values
     * themselves; the CommonAnalyticsCollector stores null codes under a null key.
     */
    public final Map capturedErrorCodes;

    public AnalyticsStats(AtomicInteger _screenShotCaptureCount, AtomicInteger _screenShotDroppedCount, Map _capturedErrorCodes) {
        Intrinsics.checkNotNullParameter(_screenShotCaptureCount, "_screenShotCaptureCount");
        Intrinsics.checkNotNullParameter(_screenShotDroppedCount, "_screenShotDroppedCount");
        Intrinsics.checkNotNullParameter(_capturedErrorCodes, "_capturedErrorCodes");
        this.screenshotCaptureCount = _screenShotCaptureCount;
        this.screenshotDroppedCount = _screenShotDroppedCount;
        this.capturedErrorCodes = _capturedErrorCodes;
    }

    /**
     * Starts both counts at zero with an empty insertion-ordered map.
     */
    public AnalyticsStats() {
        this(new AtomicInteger(), new AtomicInteger(), new LinkedHashMap());
    }
}
