/*
 * Converts an AnalyticsStats into a JSONObject with stc for captures, sdc for drops and a nested e
 * object of error-code counts. Any failure, including a checked JSONException, is rethrown
 * unchanged through sneakyThrow.
 */
package analytics;

import codec.Mapper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class StatsJsonSerializer implements Mapper {
    @Override
    public final Object map(Object statsObject) {
        try {
            AnalyticsStats from = (AnalyticsStats) statsObject;
            Intrinsics.checkNotNullParameter(from, "from");
            JSONObject json = new JSONObject();
            json.put("stc", from.screenshotCaptureCount.get());
            json.put("sdc", from.screenshotDroppedCount.get());
            JSONObject errorCodesJson = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) from.capturedErrorCodes.entrySet()) {
                // Keys are cast to String, so a key of any other type throws here and is rethrown
                // from map.
                errorCodesJson.put((String) entry.getKey(), (AtomicInteger) entry.getValue());
            }
            json.put("e", errorCodesJson);
            return json;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast makes the compiler treat the throwable as unchecked; the declared
        // RuntimeException is never returned, and callers write throw sneakyThrow(...) only to end
        // the code path.
        throw (T) thrown;
    }
}
