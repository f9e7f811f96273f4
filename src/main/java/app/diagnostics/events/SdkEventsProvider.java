/*
 * Builds the sdk_events request parameter from stored SDK event counters. queryEventCounts reads
 * every row of the sdk_events table through the resolver's cache, drops events whose count is zero
 * or lower and turns the rest into key/count JSON objects. toPair wraps that array in a
 * RequestParameter and pairs it with a flag that is true when the query returned null.
 */
package app.diagnostics.events;

import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCacheImpl;
import com.instabug.library.internal.storage.cache.dbv2.DecryptingCursor;
import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseManager;
import locator.ActivityCompanion;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import model.SdkEvent;
import app.json.PairSource;
import resolver.FontProviderResolver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkEventsProvider implements PairSource {
    public static JSONArray queryEventCounts() throws JSONException {
        ActivityCompanion companion = ActivityCompanion.instance;
        FontProviderResolver eventsStore = companion.resolver();
        // When the configuration is disabled the store is dropped, so the method returns null
        // without touching the database.
        if (!companion.configurations().isEnabled()) {
            eventsStore = null;
        }
        if (eventsStore == null) {
            return null;
        }
        SdkEventsCacheImpl eventsCache = (SdkEventsCacheImpl) eventsStore.cache;
        DatabaseManager databaseManager = eventsCache.database;
        List<SdkEvent> allEvents = null;
        // A null database manager leaves allEvents null, which ends in a null return below.
        if (databaseManager != null) {
            // Read failures are reported and treated as no events
            Object result;
            try {
                DecryptingCursor cursor = databaseManager.queryDatabase("sdk_events", null, null, null);
                List<SdkEvent> events = null;
                if (cursor != null) {
                    try {
                        events = eventsCache.stateManager.mapCursor(cursor);
                    } catch (Throwable e) {
                        // closeFinally closes the cursor while keeping the mapping exception as
                        // the primary one, and the rethrow sends it to the outer catch.
                        kotlin.io.CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    kotlin.io.CloseableKt.closeFinally(cursor, null);
                }
                result = events;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            // A Failure result is logged and becomes null; otherwise the result is the mapped
            // list, which is still null when the cursor was null.
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                com.instabug.library.util.h_2.h("IBG-Core", String.valueOf(error.getMessage()), error);
            }
            allEvents = (List<SdkEvent>) (result instanceof Result.Failure ? null : result);
        }
        com.instabug.library.util.h_2.e("IBG-Core", "queryAllEvents " + allEvents);
        if (allEvents == null || allEvents.isEmpty()) {
            return null;
        }
        List<SdkEvent> nonZeroCountEvents = new ArrayList<>();
        for (SdkEvent event : allEvents) {
            // Events with a count of zero or less are skipped, e.g. counts 3, 0, 5 yield two JSON
            // objects.
            if (event.count > 0) {
                nonZeroCountEvents.add(event);
            }
        }
        JSONArray jSONArray = new JSONArray();
        for (SdkEvent eventCount : nonZeroCountEvents) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("key", eventCount.key);
            jSONObject.put("count", eventCount.count);
            jSONArray.put(jSONObject);
        }
        return jSONArray;
    }

    @Override
    public final Pair toPair() throws JSONException {
        Pair pair;
        // Java interns string literals, so this lock is one shared object and concurrent toPair
        // calls run their queries one at a time.
        synchronized ("sdk_events") {
            JSONArray queriedEventCounts = queryEventCounts();
            // A null result becomes an empty array with the flag set to true, e.g. no stored
            // events gives (sdk_events=[], true).
            pair = new Pair(
                    new RequestParameter("sdk_events", queriedEventCounts == null ? new JSONArray() : queriedEventCounts),
                    queriedEventCounts == null
            );
        }
        return pair;
    }
}
