/*
 * Turns a session's analytics file back into an SrAnalytics. The file is read as UTF-8 text and
 * parsed as one JSON object. The error codes are gathered into a set. Each count and flag is then
 * read by its key, and any read or parse failure is logged instead of thrown.
 */
package ops;

import com.instabug.library.norlavo.monitoring.SessionDirectory;
import com.instabug.library.norlavo.monitoring.SrAnalytics;
import com.instabug.library.util.InstabugUtils;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.io.FilesKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An operation on a session's folder of the session replay monitoring store; kind 9 reads the session's analytics
 * as they were written (SrAnalytics.toJson), null when there are none or they can't be read (logged).
 */
public final class StoreOperation {
    public final int kind;

    public StoreOperation(int kind) {
        this.kind = kind;
    }

    public SrAnalytics apply(SessionDirectory session) {
        // Any kind other than 9, or a path that is not a regular file, returns null without
        // reading or logging.
        if (kind != 9 || !session.getAnalyticsFile().isFile()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(FilesKt.readText(session.getAnalyticsFile(), StandardCharsets.UTF_8));
            // A LinkedHashSet keeps the codes in file order and drops repeats, so ["a","b","a"]
            // becomes {a, b}.
            Set errors = new LinkedHashSet();
            // A file without an "errors" array makes getJSONArray throw, so the result is null
            // rather than an empty set.
            JSONArray codes = json.getJSONArray("errors");
            for (int i = 0; i < codes.length(); i++) {
                errors.add(codes.getString(i));
            }
            // Every key is required: getString, getLong and getBoolean throw on a missing or
            // unconvertible value, which sends control to the catch below.
            return new SrAnalytics(json.getString("session_id"), json.getLong("ibg_logs_count"),
                    json.getLong("network_logs_count"), json.getLong("user_steps_count"),
                    json.getLong("screenshots_metadata_count"), json.getLong("screenshots_count"),
                    json.getLong("sampling_drops"), json.getLong("session_storage_violation_drops"),
                    json.getLong("screenshots_storage_violation_drops"), json.getBoolean("aggregate_storage_violation"),
                    errors, json.getBoolean("sdk_sampled"));
        } catch (Exception e) {
            InstabugUtils.logErrorWithException("IBG-SR", "[Monitoring] Couldn't read monitoring data", e);
            return null;
        }
    }
}
