/*
 * Mapper that builds CrashMetadata from a pair of the crash JSON and the server response for it.
 * The id comes from the id field of a string response body, and without an id the result is null.
 * The error name and message are read from the error object inside the JSON text stored under
 * title, and user attributes from user_attributes. Any exception becomes a Result failure, and the
 * success or failure is passed to DebugLog.getOrReport, whose return is cast to CrashMetadata.
 */
package app.crash;

import com.instabug.library.networkv2.RequestResponse;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

import codec.Mapper;
import crash.CrashMetadata;
import logging.DebugLog;
import kotlin.jvm.internal.Intrinsics;

public final class EarlyCrashMetadataMapper implements Mapper {
    /**
     * Returns the string at key, or null whenever getString throws, for example when the key is
     * missing.
     */
    public static String getStringOrNull(JSONObject jsonObject, String key) {
        Object result;
        try {
            result = jsonObject.getString(key);
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        if (result instanceof Result.Failure) {
            result = null;
        }
        return (String) result;
    }

    /**
     * Returns null when user_attributes is absent or not an object; otherwise every value is
     * turned into text with String.valueOf, so 5 becomes "5", keeping the order of the map b_2.y
     * returns.
     */
    public static LinkedHashMap parseUserAttributes(JSONObject jsonObject) throws JSONException {
        LinkedHashMap attributes;
        JSONObject attributesJson = jsonObject.optJSONObject("user_attributes");
        if (attributesJson != null) {
            LinkedHashMap rawAttributes = com.bumptech.glide.b_2.y(attributesJson);
            attributes = new LinkedHashMap(MapsKt.mapCapacity(rawAttributes.size()));
            for (Map.Entry entry : (Set<Map.Entry>) rawAttributes.entrySet()) {
                attributes.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        } else {
            attributes = null;
        }
        return attributes;
    }

    @Override
    public final Object map(Object o) {
        Pair pair = (Pair) o;
        Intrinsics.checkNotNullParameter(pair, "from");
        Object result;
        try {
            RequestResponse response = (RequestResponse) pair.getSecond();
            CrashMetadata metadata = null;
            String id = null;
            if (response != null) {
                Object responseBody = response.getResponseBody();
                if (responseBody != null) {
                    // A body that is not a String counts as no body, so no id is read and the
                    // result is null.
                    if (! (responseBody instanceof String)) {
                        responseBody = (String) null;
                    }
                    if (responseBody != null) {
                        id = getStringOrNull(new JSONObject((String) responseBody), "id");
                    }
                }
                if (id != null) {
                    String title = getStringOrNull((JSONObject) pair.getFirst(), "title");
                    JSONObject errorJson = null;
                    if (title != null) {
                        // title holds JSON text itself; text that is not valid JSON throws here
                        // and the whole mapping fails.
                        JSONObject titleJson = new JSONObject(title);
                        errorJson = titleJson.optJSONObject("error");
                    }
                    String message = null;
                    if (errorJson != null) {
                        message = getStringOrNull(errorJson, "message");
                    }
                    String name = null;
                    if (errorJson != null) {
                        name = getStringOrNull(errorJson, "name");
                    }
                    // A missing name becomes the empty string, while a missing message stays null.
                    if (name == null) {
                        name = "";
                    }

                    // errorJson is reused to hold the whole crash JSON, not the error object, so
                    // user attributes are read from the top level.
                    errorJson = (JSONObject) pair.getFirst();
                    metadata = new CrashMetadata(id, name, "Crash", message, parseUserAttributes(errorJson));
                }
            }
            result = metadata;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        return (CrashMetadata) DebugLog.getOrReport(true, "Failed to map EarlyCrash to CrashMetadata", result, null);
    }
}
