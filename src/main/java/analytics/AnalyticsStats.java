package analytics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Mutable counters plus a code-to-count map; all three fields are required to be non-null.
 */
public final class AnalyticsStats {

    public final AtomicInteger screenshotCaptureCount;
    public final AtomicInteger screenshotDroppedCount;
    public final Map capturedErrorCodes;

    public AnalyticsStats(AtomicInteger _screenShotCaptureCount, AtomicInteger _screenShotDroppedCount, Map _capturedErrorCodes) {
        io.sentry.util.a.p(_screenShotCaptureCount, "_screenShotCaptureCount");
        io.sentry.util.a.p(_screenShotDroppedCount, "_screenShotDroppedCount");
        io.sentry.util.a.p(_capturedErrorCodes, "_capturedErrorCodes");
        this.screenshotCaptureCount = _screenShotCaptureCount;
        this.screenshotDroppedCount = _screenShotDroppedCount;
        this.capturedErrorCodes = _capturedErrorCodes;
    }

    public AnalyticsStats() {
        // Starts with zero counts and an empty insertion-ordered map.
        this(new AtomicInteger(), new AtomicInteger(), new LinkedHashMap());
    }
}
