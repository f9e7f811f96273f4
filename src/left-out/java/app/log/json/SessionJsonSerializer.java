/*
 * Converts a list of session records into a JSON array with one object per session, using short
 * keys. serialize writes each session's scalar fields, then calls writeLogs, writeNetworkLogs, an
 * inline exceptions block and writeFrames, and finally passes the object to every JsonExtender
 * from the extensions provider. Each section adds a nested object only when it has entries or a
 * positive total in the session's LogCounts. The log, network and frame sections also report
 * entries left out of their lists, as dcrl for the dropped count kept in LogCounts and dcsl for
 * the remainder derived from the total. The encoder fields are created once per instance and
 * shared by all calls.
 */
package app.log.json;

import android.text.TextUtils;

import app.apm.NetworkLog;
import app.apm.NetworkLogEntry;
import app.jalmeria.DBUtil;
import app.diagnostics.ConfigProvider;
import app.diagnostics.DiagnosticsHelper;
import app.session.FrameEntry;
import app.session.LogCounts;
import app.session.SessionData;

import com.instabug.apm.di.c_2;
import com.instabug.apm.di.g_2;

import io.sentry.hints.h_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionJsonSerializer {
    /**
     * Supplies the JsonExtender array; it is invoked again for every session rather than once per
     * call.
     */
    public final c_2 extensionsProvider;
    /**
     * These helpers are built once with fixed arguments and reused for every session: listWriter
     * converts the log list, frameEncoder each frame's stages, and hashEncoder the network headers
     * and content types.
     */
    public final h_2 listWriter = new h_2(12);
    public final ConfigProvider hashEncoder = new ConfigProvider(13);
    public final DiagnosticsHelper spanWriter = new DiagnosticsHelper(12);
    public final h_2 frameEncoder = new h_2(13);

    public SessionJsonSerializer(g_2 extensionsProvider) {
        this.extensionsProvider = extensionsProvider;
    }

    /**
     * A JSONException from any put ends the whole call, so no partial array is returned.
     */
    public final JSONArray serialize(ArrayList sessionDataList) throws JSONException {
        JSONArray sessionJsonArray = new JSONArray();
        // Elements are processed in list order and cast to SessionData, so any other element type
        // fails with ClassCastException.
        for (SessionData sessionData : (ArrayList<SessionData>) sessionDataList) {
            JSONObject sessionJson = new JSONObject();
            sessionJson.put("sid", sessionData.sessionId);
            sessionJson.put("os", sessionData.os);
            sessionJson.put("uid", sessionData.userId);
            sessionJson.put("av", sessionData.appVersion);
            sessionJson.put("st", sessionData.state);
            sessionJson.put("sec", sessionData.seconds);
            long duration = sessionData.duration;
            // sd is left out for zero or negative durations.
            if (duration > 0) {
                sessionJson.put("sd", duration);
            }
            // Sections are written in a fixed order: logs, network logs, exceptions, frames, then
            // extenders. Because JSONObject.put replaces an existing key, a later writer wins if
            // two of them use the same key.
            writeLogs(sessionData, sessionJson);
            writeNetworkLogs(sessionData, sessionJson);
            if (this.spanWriter != null) {
                JSONObject exceptionsJson;
                List exceptions = sessionData.exceptions;
                LogCounts logCounts = sessionData.logCounts;
                if (exceptions != null) {
                    // Dropped exceptions are the recorded total minus those kept, so
                    // exceptionsTotal 5 with 3 in the list gives 2. Without LogCounts the count is
                    // taken as 0, and a negative result is treated like 0.
                    int droppedExceptions = logCounts != null ? logCounts.exceptionsTotal - exceptions.size() : 0;
                    // exp is written when at least one exception was kept or some were dropped; a
                    // null list skips the section even if the total is positive.
                    if (!exceptions.isEmpty() || droppedExceptions > 0) {
                        exceptionsJson = new JSONObject();
                        exceptionsJson.put("expl", new JSONArray(exceptions));
                        if (droppedExceptions > 0) {
                            exceptionsJson.put("dxrl", droppedExceptions);
                        }
                    } else {
                        exceptionsJson = null;
                    }
                } else {
                    exceptionsJson = null;
                }
                if (exceptionsJson != null) {
                    sessionJson.put("exp", exceptionsJson);
                }
            }
            writeFrames(sessionData, sessionJson);
            // Extenders run after all built-in sections and receive the same object, so they can
            // add keys or replace ones already written.
            for (JsonExtender jsonExtender : (JsonExtender[]) this.extensionsProvider.invoke()) {
                jsonExtender.appendTo(sessionData, sessionJson);
            }
            // The session object is appended only after every section and extender has finished
            // with it.
            sessionJsonArray.put(sessionJson);
        }
        return sessionJsonArray;
    }

    /**
     * Writes the ls section, which may hold ll with the converted list, dcrl with the dropped
     * count and dcsl with the remainder. Any throwable, including JSONException, is rethrown
     * unchanged without being declared.
     */
    public final void writeLogs(SessionData sessionData, JSONObject sessionJson) {
        try {
            JSONArray logsJsonArray;
            List logs = sessionData.logs;
            if (logs == null || logs.isEmpty()) {
                logsJsonArray = null;
            } else {
                // If listWriter returns null, the count check below runs as if the list were
                // empty.
                logsJsonArray = this.listWriter.m(sessionData.logs);
            }
            // With no list to write, a positive logsTotal still produces an ls object that holds
            // only the counts; otherwise nothing is added.
            if (logsJsonArray == null) {
                LogCounts logCounts = sessionData.logCounts;
                if (logCounts == null || logCounts.logsTotal <= 0) {
                    return;
                }
            }
            JSONObject logsJson = new JSONObject();
            if (logsJsonArray != null) {
                logsJson.put("ll", logsJsonArray);
            }
            LogCounts logCounts = sessionData.logCounts;
            if (logCounts != null) {
                int droppedLogs = logCounts.droppedLogs;
                // dcrl is written for any nonzero value, negative values included.
                if (droppedLogs != 0) {
                    logsJson.put("dcrl", droppedLogs);
                }
            }
            LogCounts currentCounts = sessionData.logCounts;
            if (currentCounts != null) {
                List currentLogs = sessionData.logs;
                if (currentLogs != null) {
                    // Counts logs that were neither dropped nor kept: logsTotal 10, droppedLogs 2
                    // and 5 kept gives dcsl 3. Only a positive result is written.
                    int skippedLogs = (currentCounts.logsTotal - currentCounts.droppedLogs) - currentLogs.size();
                    if (skippedLogs > 0) {
                        logsJson.put("dcsl", skippedLogs);
                    }
                }
            }
            sessionJson.put("ls", logsJson);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Writes frs whenever LogCounts has a nonzero framesTotal, even if the frame list is null or
     * empty, in which case fl is an empty array. Without LogCounts nothing is written, whatever
     * the list holds.
     */
    public final void writeFrames(SessionData sessionData, JSONObject sessionJson) {
        try {
            JSONObject framesJson = null;
            if (this.frameEncoder != null) {
                List frames = sessionData.frames;
                LogCounts logCounts = sessionData.logCounts;
                if (logCounts != null && logCounts.framesTotal != 0) {
                    framesJson = new JSONObject();
                    int size = frames != null ? frames.size() : 0;
                    int droppedFrames = logCounts.droppedFrames;
                    // Remainder not covered by the list or by drops: framesTotal 8, 3 frames and
                    // droppedFrames 2 gives dcsl 3. A null list counts as 0 frames.
                    int skippedFrames = (logCounts.framesTotal - size) - droppedFrames;
                    if (droppedFrames > 0) {
                        framesJson.put("dcrl", droppedFrames);
                    }
                    if (skippedFrames > 0) {
                        framesJson.put("dcsl", skippedFrames);
                    }
                    JSONArray frameList = new JSONArray();
                    if (frames != null) {
                        for (FrameEntry frameEntry : (List<FrameEntry>) frames) {
                            JSONObject frameJson = new JSONObject();
                            frameJson.put("n", frameEntry.name);
                            // Each frame's stages go through frameEncoder, while its name is
                            // written as is.
                            frameJson.put("stgs", this.frameEncoder.m(frameEntry.stages));
                            frameList.put(frameJson);
                        }
                    }
                    framesJson.put("fl", frameList);
                }
                if (framesJson != null) {
                    sessionJson.put("frs", framesJson);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Writes the nts section, with one object of short keys for each kept network log; most fields
     * are written only when present or positive. Headers and content types pass through
     * hashEncoder's encode, while the URL and both bodies are written unchanged. Like ls, the
     * section is skipped when there are no entries and networkLogsTotal is not positive.
     */
    public final void writeNetworkLogs(SessionData sessionData, JSONObject sessionJson) {
        try {
            JSONArray networkLogsJson;
            List networkLogs = sessionData.networkLogs;
            if (networkLogs != null && !networkLogs.isEmpty()) {
                List entries = sessionData.networkLogs;
                ConfigProvider configProvider = this.hashEncoder;
                networkLogsJson = new JSONArray();
                for (NetworkLogEntry networkLogEntry : (List<NetworkLogEntry>) entries) {
                    JSONObject logJson = new JSONObject();
                    // Every entry is cast to NetworkLog, so an entry of any other NetworkLogEntry
                    // type makes the whole call fail.
                    NetworkLog networkLog = (NetworkLog) networkLogEntry;
                    String method = networkLog.method;
                    if (method != null) {
                        // The method is lowercased with the default locale, so GET is written as
                        // get.
                        logJson.put("m", method.toLowerCase());
                    }
                    String url = networkLog.url;
                    if (url != null) {
                        logJson.put("u", url);
                    }
                    // TextUtils.isEmpty treats null and the empty string alike, so neither one
                    // produces ra or ca.
                    if (!TextUtils.isEmpty(networkLog.requestBody)) {
                        logJson.put("ra", networkLog.requestBody);
                    }
                    if (!TextUtils.isEmpty(networkLog.responseBody)) {
                        logJson.put("ca", networkLog.responseBody);
                    }
                    int responseCode = networkLog.responseCode;
                    String grpcMethod = networkLog.grpcMethod;
                    JSONObject grpcJson;
                    if (grpcMethod != null) {
                        grpcJson = new JSONObject();
                        grpcJson.put("m", grpcMethod);
                    } else {
                        grpcJson = null;
                    }
                    boolean hasGrpc = grpcJson != null;
                    if (grpcJson != null) {
                        logJson.put("grpc", grpcJson);
                    }
                    String errorMessage = networkLog.errorMessage;
                    int statusFlags = networkLog.statusFlags;
                    JSONObject errorJson;
                    // statusFlags counts only when it is positive; cse is built if there is an
                    // error message or such a value.
                    if (errorMessage != null || statusFlags > 0) {
                        errorJson = new JSONObject();
                        if (errorMessage != null) {
                            errorJson.put("e", errorMessage);
                        }
                        if (statusFlags > 0) {
                            errorJson.put("c", statusFlags);
                        }
                    } else {
                        errorJson = null;
                    }
                    // Status code and error are exclusive, so when cse is present sc is never
                    // written. Otherwise negative codes are dropped, and a code of 0 is kept only
                    // for gRPC calls: code 0 with grpcMethod set gives sc 0, and without
                    // grpcMethod gives nothing.
                    if (errorJson != null) {
                        logJson.put("cse", errorJson);
                    } else if (responseCode >= 0 && (hasGrpc || responseCode > 0)) {
                        logJson.put("sc", responseCode);
                    }
                    JSONObject requestJson;
                    // rq is added only when there is a positive size, a content type or headers,
                    // so a size of 0 on its own yields no rq.
                    if (networkLog.requestBodySize <= 0L && networkLog.requestContentType == null && networkLog.requestHeaders == null) {
                        requestJson = null;
                    } else {
                        requestJson = new JSONObject();
                        long requestBodySize = networkLog.requestBodySize;
                        if (requestBodySize > 0L) {
                            requestJson.put("ps", requestBodySize);
                        }
                        String requestHeaders = networkLog.requestHeaders;
                        if (requestHeaders != null) {
                            requestJson.put("h", configProvider.encode(requestHeaders));
                        }
                        String requestContentType = networkLog.requestContentType;
                        if (requestContentType != null) {
                            requestJson.put("ct", configProvider.encode(requestContentType));
                        }
                    }
                    if (requestJson != null) {
                        logJson.put("rq", requestJson);
                    }
                    JSONObject responseJson;
                    // The same rule as for rq, applied to the response fields for rs.
                    if (networkLog.responseBodySize <= 0L && networkLog.responseContentType == null && networkLog.responseHeaders == null) {
                        responseJson = null;
                    } else {
                        responseJson = new JSONObject();
                        long responseBodySize = networkLog.responseBodySize;
                        if (responseBodySize > 0L) {
                            responseJson.put("ps", responseBodySize);
                        }
                        String responseHeaders = networkLog.responseHeaders;
                        if (responseHeaders != null) {
                            responseJson.put("h", configProvider.encode(responseHeaders));
                        }
                        String responseContentType = networkLog.responseContentType;
                        if (responseContentType != null) {
                            responseJson.put("ct", configProvider.encode(responseContentType));
                        }
                    }
                    if (responseJson != null) {
                        logJson.put("rs", responseJson);
                    }
                    long totalDuration = networkLog.totalDuration;
                    if (totalDuration > 0L) {
                        logJson.put("rt", totalDuration);
                    }
                    // bg and um are written for every entry, unlike most other keys.
                    logJson.put("bg", networkLog.background);
                    Long startTime = networkLog.startTime;
                    if (startTime != null) {
                        logJson.put("st", startTime);
                    }
                    if (networkLog.headers != null) {
                        logJson.put("att", new JSONObject(networkLog.headers));
                    }
                    String graphqlQueryName = networkLog.graphqlQueryName;
                    if (graphqlQueryName != null) {
                        JSONObject graphqlJson = new JSONObject();
                        graphqlJson.put("qn", graphqlQueryName);
                        logJson.put("gql", graphqlJson);
                    }
                    String sseEvent = networkLog.sseEvent;
                    if (sseEvent != null) {
                        JSONObject sseJson = new JSONObject();
                        sseJson.put("e", sseEvent);
                        logJson.put("sse", sseJson);
                    }
                    logJson.put("um", networkLog.userMarked);
                    // The object joins the array before its remaining keys are set. The array
                    // holds the same reference, so keys put afterwards still appear in the output.
                    networkLogsJson.put(logJson);
                    String latencySpans = networkLog.latencySpans;
                    JSONArray spansJson;
                    // latencySpans holds JSON text. If it does not parse, the error is logged and
                    // only stgs is left out, while the rest of the entry is kept.
                    if (latencySpans != null) {
                        try {
                            spansJson = new JSONArray(latencySpans);
                        } catch (JSONException ex) {
                            DBUtil.logError(0, "Exception while parsing NetworkLogs latency spans", ex);
                            spansJson = null;
                        }
                    } else {
                        spansJson = null;
                    }
                    if (spansJson != null) {
                        logJson.put("stgs", spansJson);
                    }
                    // The trailing optional keys are each written only when their field is
                    // non-null.
                    Long length = networkLog.length;
                    if (length != null) {
                        logJson.put("eti", length);
                    }
                    Long endTimestamp = networkLog.endTimestamp;
                    if (endTimestamp != null) {
                        logJson.put("etst", endTimestamp);
                    }
                    Boolean w3cCompliant = networkLog.w3cCompliant;
                    if (w3cCompliant != null) {
                        logJson.put("w3cc", w3cCompliant);
                    }
                    Long processId = networkLog.processId;
                    if (processId != null) {
                        logJson.put("pid", processId);
                    }
                    Long endTimestampAlt = networkLog.endTimestampAlt;
                    if (endTimestampAlt != null) {
                        logJson.put("etst", endTimestampAlt);
                    }
                    String webGeneratedEventId = networkLog.webGeneratedEventId;
                    if (webGeneratedEventId != null) {
                        logJson.put("wgeti", webGeneratedEventId);
                    }
                    String webClientEventId = networkLog.webClientEventId;
                    if (webClientEventId != null) {
                        logJson.put("wceti", webClientEventId);
                    }
                }
            } else {
                networkLogsJson = null;
            }
            // As in writeLogs, a null or empty list still yields nts when networkLogsTotal is
            // positive.
            if (networkLogsJson == null) {
                LogCounts logCounts = sessionData.logCounts;
                if (logCounts == null || logCounts.networkLogsTotal <= 0) {
                    return;
                }
            }
            JSONObject networkJson = new JSONObject();
            if (networkLogsJson != null) {
                networkJson.put("nl", networkLogsJson);
            }
            LogCounts logCounts = sessionData.logCounts;
            if (logCounts != null) {
                int droppedNetworkLogs = logCounts.droppedNetworkLogs;
                if (droppedNetworkLogs != 0) {
                    networkJson.put("dcrl", droppedNetworkLogs);
                }
                List currentLogs = sessionData.networkLogs;
                if (currentLogs != null) {
                    LogCounts currentCounts = sessionData.logCounts;
                    // Unlike the log and frame sections, dcsl is written here for any nonzero
                    // value, so a negative remainder is reported: networkLogsTotal 4, 1 dropped
                    // and 5 kept gives dcsl -2. currentCounts is the same non-null LogCounts
                    // checked above.
                    int skippedLogs = currentCounts.networkLogsTotal - currentCounts.droppedNetworkLogs - currentLogs.size();
                    if (skippedLogs != 0) {
                        networkJson.put("dcsl", skippedLogs);
                    }
                }
            }
            sessionJson.put("nts", networkJson);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) and is never
        // reached.
        throw (T) thrown;
    }
}
