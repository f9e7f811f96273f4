/*
 * Converts APM records into database rows, JSON or codes, with the conversion fixed by the int
 * given to the constructor. map switches on that int: 0 and 1 build rows directly, 2 and 6 build
 * JSON arrays through toJsonArray, 4 and 7 build rows through toContentValues, 5 builds a network
 * log snapshot, 8 turns a platform name into a code, 3 always fails, and any other value builds
 * rating dialog JSON text. The two helpers switch on the same int again, so each type only works
 * with the input class its branch casts to. Any throwable raised in map reaches the caller
 * unchanged.
 */
package app.webview.mappers;

import android.content.ContentValues;

import app.apm.NetworkLog;
import app.apm.NetworkLogEntry;
import app.jalmeria.DBUtil;
import app.flow.AppLaunchInfo;
import app.flow.TimedValue;
import codec.Mapper;
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogData;
import syrivex.cache.SyriVexCacheModel;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import network.log.NetworkLogSnapshot;
import unnamed.ComposeHelpersKt;
import webview.WebViewCacheEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ContentValuesMapper implements Mapper {
    /**
     * Selects the branch in map and again in both helpers; being final, one instance always
     * performs the same conversion.
     */
    public final int type;

    public ContentValuesMapper(int type) {
        this.type = type;
    }

    /**
     * Builds one web view trace object under the keys u, st, dmus and fsc; vitals go under vtl
     * only when the stored string is non-null and not blank, and a vitals string that is not a
     * JSON object throws JSONException to the caller.
     */
    public static JSONObject traceToJson(WebViewCacheEntry webViewCacheEntry) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("u", webViewCacheEntry.url);
        jSONObject.put("st", webViewCacheEntry.startTimeMicro);
        jSONObject.put("dmus", webViewCacheEntry.durationMicro);
        jSONObject.put("fsc", webViewCacheEntry.isFullScreen);
        String vitalsJson = webViewCacheEntry.vitalsJsonObject;
        if (vitalsJson != null) {
            // Whitespace-only text such as "  " counts as blank and is dropped, so it never
            // reaches the JSONObject parser.
            String nonBlankVitals = (StringsKt.isBlank(vitalsJson) ? 1 : 0) != 0 ? null : vitalsJson;
            if (nonBlankVitals != null) {
                jSONObject.put("vtl", new JSONObject(nonBlankVitals));
            }
        }
        return jSONObject;
    }

    @Override // codec.Mapper
    public final Object map(Object source) {
        // Every branch casts source to the class it expects; a wrong class throws
        // ClassCastException, which the catch below passes on as is.
        try {
            switch (this.type) {
                case 0:
                    TimedValue timedValue = (TimedValue) source;
                    // A null input throws here, before any field is read or any row is started.
                    Intrinsics.checkNotNullParameter(timedValue, "from");
                    ContentValues contentValues = new ContentValues();
                    // The columns differ from the field names (timestamp goes to flow_id, label to
                    // key, detail to value), so both sides must change together.
                    contentValues.put("flow_id", Long.valueOf(timedValue.timestamp));
                    contentValues.put("key", timedValue.label);
                    contentValues.put("value", timedValue.detail);
                    return contentValues;
                case 1:
                    AppLaunchInfo appLaunchInfo = (AppLaunchInfo) source;
                    Intrinsics.checkNotNullParameter(appLaunchInfo, "from");
                    ContentValues launchValues = new ContentValues();
                    // Fields land in columns of other names, for example endTime in start_time_mu
                    // and isColdStart in is_background; keep these pairings when editing either
                    // side.
                    launchValues.put("name", appLaunchInfo.sessionId);
                    launchValues.put("start_time_stamp_mu", Long.valueOf(appLaunchInfo.startTime));
                    launchValues.put("start_time_mu", Long.valueOf(appLaunchInfo.endTime));
                    launchValues.put("app_launch_id", appLaunchInfo.appLaunchId);
                    launchValues.put("apm_session_id", appLaunchInfo.screenName);
                    launchValues.put("first_core_session_id", appLaunchInfo.launchType);
                    launchValues.put("is_background", Boolean.valueOf(appLaunchInfo.isColdStart));
                    return launchValues;
                case 2:
                    // toJsonArray picks spans models for type 2 and web view entries for type 6 by
                    // switching on the same field.
                    return toJsonArray((List) source);
                case 3:
                    // This mapper type accepts no usable input and always fails
                    ComposeHelpersKt.throwIfNotNull(source);
                    Intrinsics.checkNotNullParameter(null, "from");
                    throw null;
                case 4:
                    // toContentValues writes a spans row for type 4 and a web view row for type 7.
                    return toContentValues((Pair) source);
                case 5:
                    NetworkLogEntry networkLogEntry = (NetworkLogEntry) source;
                    Intrinsics.checkNotNullParameter(networkLogEntry, "from");
                    // The entry is cast to NetworkLog to read its url and response code, so an
                    // entry of another class fails with ClassCastException.
                    return new NetworkLogSnapshot(((NetworkLog) networkLogEntry).url, ((NetworkLog) networkLogEntry).responseCode);
                case 6:
                    return toJsonArray((List) source);
                case 7:
                    return toContentValues((Pair) source);
                case 8:
                    Pair pair = (Pair) source;
                    Intrinsics.checkNotNullParameter(pair, "from");
                    String platformName = (String) pair.getFirst();
                    int platformCode;
                    // Switching on a null name throws NullPointerException; matching is
                    // case-sensitive, so "android" falls to default, where a pair such as ("WEB",
                    // 3) returns 3 and a null second value throws.
                    switch (platformName) {
                        case "XAMARIN":
                            platformCode = 5;
                            break;
                        case "ANDROID":
                            platformCode = 2;
                            break;
                        case "FLUTTER":
                            platformCode = 8;
                            break;
                        case "RN":
                            platformCode = 4;
                            break;
                        case "UNITY":
                            platformCode = 7;
                            break;
                        case "CORDOVA":
                            platformCode = 6;
                            break;
                        default:
                            platformCode = ((Number) pair.getSecond()).intValue();
                            break;
                    }
                    // The int is boxed to an Integer because map returns Object.
                    return platformCode;
                default:
                    // Any type outside 0 to 8 lands here; etmus and dmus are always written, kdmus
                    // only when a keyboard duration exists, so a null one yields just
                    // {"etmus":...,"dmus":...}.
                    RatingDialogData ratingDialogData = (RatingDialogData) source;
                    Intrinsics.checkNotNullParameter(ratingDialogData, "from");
                    JSONObject ratingJson = new JSONObject();
                    ratingJson.put("etmus", ratingDialogData.endTimestampMicros);
                    ratingJson.put("dmus", ratingDialogData.dialogDurationMicros);
                    Number keyboardDurationMicros = ratingDialogData.keyboardDurationMicros;
                    if (keyboardDurationMicros != null) {
                        ratingJson.put("kdmus", keyboardDurationMicros.longValue());
                    }
                    String ratingJsonText = ratingJson.toString();
                    // This only asserts the text is non-null; the long string is the message used
                    // if it were.
                    Intrinsics.checkNotNullExpressionValue(ratingJsonText, "JSONObject().apply {\n   \u2026Y, it) }\n    }.toString()");
                    return ratingJsonText;
            }
        } catch (Throwable thrown) {
            // Through the unchecked cast in rethrow, JSONException and others leave map unwrapped
            // despite map declaring no checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Type 4 expects (spans model, session id string); any other type, which map reaches only with
     * 7, expects (web view entry, Long UI trace id).
     */
    public final ContentValues toContentValues(Pair pair) {
        switch (this.type) {
            case 4:
                Intrinsics.checkNotNullParameter(pair, "from");
                ContentValues contentValues = new ContentValues();
                SyriVexCacheModel spansCacheModel = (SyriVexCacheModel) pair.getFirst();
                String sessionId = (String) pair.getSecond();
                contentValues.put("composable_name", spansCacheModel.name);
                contentValues.put("spans", spansCacheModel.spansJsonString);
                contentValues.put("session_id", sessionId);
                return contentValues;
            default:
                Intrinsics.checkNotNullParameter(pair, "from");
                ContentValues webViewValues = new ContentValues();
                WebViewCacheEntry webViewCacheEntry = (WebViewCacheEntry) pair.getFirst();
                webViewValues.put("url", webViewCacheEntry.url);
                webViewValues.put("start_timestamp_micro", Long.valueOf(webViewCacheEntry.startTimeMicro));
                webViewValues.put("duration_micro", Long.valueOf(webViewCacheEntry.durationMicro));
                // Unlike traceToJson, vitals are stored raw here, so blank or malformed text is
                // kept as written.
                webViewValues.put("vitals_json", webViewCacheEntry.vitalsJsonObject);
                webViewValues.put("is_full_screen", Boolean.valueOf(webViewCacheEntry.isFullScreen));
                // A null trace id is stored as a null column value rather than rejected.
                webViewValues.put("ui_trace_id", (Long) pair.getSecond());
                return webViewValues;
        }
    }

    /**
     * Both branches return null for a null or empty list and also when building fails; only the
     * web view branch reports the failure.
     */
    public final JSONArray toJsonArray(List list) {
        Object createFailure;
        int i = this.type;
        JSONArray jSONArray = null;
        switch (i) {
            case 2:
                try {
                    if (list != null) {
                        List nonEmptySpans = list.isEmpty() ? null : list;
                        if (nonEmptySpans != null) {
                            ArrayList arrayList = new ArrayList();
                            for (SyriVexCacheModel spansCacheModel : (List<SyriVexCacheModel>) nonEmptySpans) {
                                JSONObject jSONObject = null;
                                // Models whose spans string is null or empty are skipped, but a
                                // non-empty string that is not a JSON array throws and turns the
                                // whole result into null.
                                if ((!(spansCacheModel.spansJsonString == null || spansCacheModel.spansJsonString.length() == 0) ? spansCacheModel : null) != null) {
                                    jSONObject = new JSONObject();
                                    jSONObject.put("n", spansCacheModel.name);
                                    jSONObject.put("stgs", new JSONArray(spansCacheModel.spansJsonString));
                                }
                                if (jSONObject != null) {
                                    arrayList.add(jSONObject);
                                }
                            }
                            // If every model was skipped this is an empty array, not null: two
                            // models with empty spans give [].
                            jSONArray = new JSONArray(arrayList);
                        }
                    }
                    createFailure = jSONArray;
                } catch (Throwable th) {
                    createFailure = ResultKt.createFailure(th);
                }
                return (JSONArray) (createFailure instanceof Result.Failure ? null : createFailure);
            default:
                try {
                    if (list != null) {
                        List nonEmptyEntries = list.isEmpty() ? null : list;
                        if (nonEmptyEntries != null) {
                            jSONArray = new JSONArray();
                            Iterator it = nonEmptyEntries.iterator();
                            while (it.hasNext()) {
                                WebViewCacheEntry webViewCacheEntry = (WebViewCacheEntry) it.next();
                                // A null element becomes a JSON null slot rather than being
                                // skipped, while a trace whose vitals fail to parse aborts the
                                // whole list.
                                jSONArray.put(webViewCacheEntry != null ? traceToJson(webViewCacheEntry) : null);
                            }
                        }
                    }
                    createFailure = jSONArray;
                } catch (Throwable th2) {
                    createFailure = ResultKt.createFailure(th2);
                }
                // A captured failure is passed to DBUtil.reportError with a fixed message before
                // null is returned.
                Throwable error = createFailure instanceof Result.Failure ? ((Result.Failure) createFailure).exception : null;
                if (error != null) {
                    DBUtil.reportError(0, "Error occurred while syncing WebViewTraces", error);
                }
                return (JSONArray) (createFailure instanceof Result.Failure ? null : createFailure);
        }
    }

    // Lets checked JSON exceptions pass through the unchecked mapper method
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
