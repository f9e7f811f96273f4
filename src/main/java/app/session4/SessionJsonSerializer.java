/*
 * Adds optional sections to a session's JSON object, with the kind fixed by whichever constructor
 * was used. The ContentValuesMapper form writes a cps object with span counts and the mapped
 * stored spans, but only when the session's total span count is positive. The MilaTiaMapper form
 * serializes each UI trace into a uil array. It also writes a uis object with dropped and
 * not-stored counts for UI and web-view traces. Each count is written only when its rule keeps it,
 * and checked JSON exceptions escape unchecked through rethrow.
 */
package app.session4;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.log.json.JsonExtender;
import app.webview.mappers.ContentValuesMapper;

import codec.Mapper;

import app.session.LogCounts;
import profiling.ProfilerSessionModel;
import metrics.UiLoadingMetric;
import app.session.SessionData;

import milatia.MilaTiaMapper;
import kotlin.jvm.internal.Intrinsics;

public final class SessionJsonSerializer implements JsonExtender {
    /**
     * 0 for the ContentValuesMapper form and 1 for the MilaTiaMapper form; appendTo treats every
     * nonzero value like 1.
     */
    public final int kind;
    /**
     * Typed as Object because each kind stores a different mapper; each branch casts it back to
     * the type its constructor stored.
     */
    public final Object mapper;

    public SessionJsonSerializer(ContentValuesMapper contentValuesMapper) {
        this.kind = 0;
        this.mapper = contentValuesMapper;
    }

    public SessionJsonSerializer(MilaTiaMapper milaTiaMapper) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(milaTiaMapper, "mapper");
        this.mapper = milaTiaMapper;
    }

    @Override // app.log.json.JsonExtender
    public final void appendTo(SessionData input, JSONObject jsonObject) {
        try {
            switch (this.kind) {
                case 0: {
                    LogCounts logCounts = input.logCounts;
                    if (logCounts != null) {
                        // A missing or non-positive total leaves the cps key unset.
                        if (!(logCounts.syriVexTotalCount > 0)) {
                            logCounts = null;
                        }
                        if (logCounts != null) {
                            JSONObject countsJson = new JSONObject();
                            List storedSpans = input.syriVex;
                            int storedCount = storedSpans != null ? storedSpans.size() : 0;
                            // The not-stored count is total minus stored spans minus dropped; for
                            // example, total 10 with 3 stored and 2 dropped gives 5 for dcsl,
                            // while zero or negative results are omitted.
                            Number remainingCount = Integer.valueOf(logCounts.syriVexTotalCount - storedCount - logCounts.syriVexDroppedCount);
                            Number positiveRemaining = remainingCount.intValue() > 0 ? remainingCount : null;
                            if (positiveRemaining != null) {
                                countsJson.put("dcsl", positiveRemaining.intValue());
                            }
                            // The dropped count is written as dcrl only when it is positive.
                            Integer droppedCount = logCounts.syriVexDroppedCount;
                            if (!(droppedCount.intValue() > 0)) {
                                droppedCount = null;
                            }
                            if (droppedCount != null) {
                                countsJson.put("dcrl", droppedCount.intValue());
                            }
                            // The stored span list, possibly null, goes to the mapper; a null
                            // result leaves out cl while cps is still written.
                            JSONArray serializedLogs = (JSONArray) ((Mapper) this.mapper).map(storedSpans);
                            if (serializedLogs != null) {
                                countsJson.put("cl", serializedLogs);
                            }
                            jsonObject.put("cps", countsJson);
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    List<ProfilerSessionModel> uiTraceList = input.uiTraces;
                    JSONArray uiTracesJson = null;
                    if (uiTraceList != null) {
                        // The exclusive-or with true negates isEmpty, so an empty list is treated
                        // like null and no uil array is built.
                        List<ProfilerSessionModel> nonEmptyUiTraces = uiTraceList.isEmpty() ^ true ? uiTraceList : null;
                        if (nonEmptyUiTraces != null) {
                            MilaTiaMapper milaTiaMapper = (MilaTiaMapper) this.mapper;
                            milaTiaMapper.getClass();
                            JSONArray traceArray = new JSONArray();
                            for (ProfilerSessionModel profilerSessionModel : nonEmptyUiTraces) {
                                JSONObject uiTraceJson = new JSONObject();
                                uiTraceJson.put("n", profilerSessionModel.name);
                                uiTraceJson.put("dmus", profilerSessionModel.durationMicros);
                                long largeDrops = profilerSessionModel.largeDropsDuration;
                                long smallDrops = profilerSessionModel.smallDropsDuration;
                                // -1 marks an unknown drop duration; the two values are written
                                // only when neither is -1, so ldd and sdd always appear together.
                                if (largeDrops != -1 && smallDrops != -1) {
                                    uiTraceJson.put("ldd", largeDrops);
                                    uiTraceJson.put("sdd", smallDrops);
                                }
                                uiTraceJson.put("ud", profilerSessionModel.userDefined);
                                uiTraceJson.put("st", profilerSessionModel.startTime);
                                uiTraceJson.put("rr", profilerSessionModel.refreshRate);
                                int batteryLevel = profilerSessionModel.minBatteryLevel;
                                // -1 marks an unknown battery level, and bl is then omitted.
                                if (batteryLevel != -1) {
                                    uiTraceJson.put("bl", batteryLevel);
                                }
                                String containerName = profilerSessionModel.containerName;
                                if (containerName != null) {
                                    uiTraceJson.put("cn", containerName);
                                }
                                String screenTitle = profilerSessionModel.screenTitle;
                                if (screenTitle != null) {
                                    uiTraceJson.put("snt", screenTitle);
                                }
                                String orientation = profilerSessionModel.orientation;
                                if (orientation != null) {
                                    uiTraceJson.put("o", orientation);
                                }
                                String moduleName = profilerSessionModel.moduleName;
                                if (moduleName != null) {
                                    uiTraceJson.put("mn", moduleName);
                                }
                                Boolean bool = profilerSessionModel.powerSaveMode;
                                if (bool != null) {
                                    uiTraceJson.put("pws", bool);
                                }
                                UiLoadingMetric screenLoading = profilerSessionModel.screenLoading;
                                // Screen loading is written only when the mapper has a
                                // screen-loading mapper, although the JSON itself is built
                                // directly here.
                                if (screenLoading != null && milaTiaMapper.screenLoadingMapper != null) {
                                    Map map = screenLoading.stages;
                                    JSONObject screenLoadingJson = new JSONObject();
                                    screenLoadingJson.put("dmus", screenLoading.duration);
                                    screenLoadingJson.put("st", screenLoading.startTime);
                                    String loadingType = screenLoading.type;
                                    if (loadingType != null) {
                                        screenLoadingJson.put("t", loadingType);
                                    }
                                    if (map != null) {
                                        JSONObject stagesJson = new JSONObject();
                                        // Each stage value is wrapped in a one-element array under
                                        // its stage name; for example, a stage mapped to 120
                                        // becomes that name with the array [120].
                                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                            JSONArray stageValues = new JSONArray();
                                            stageValues.put(entry.getValue());
                                            stagesJson.put((String) entry.getKey(), stageValues);
                                        }
                                        screenLoadingJson.put("stgs", stagesJson);
                                    }
                                    uiTraceJson.put("sl", screenLoadingJson);
                                }
                                List webViews = profilerSessionModel.webViews;
                                // The web-view mapper receives the list even when it is null; a
                                // null result omits wv.
                                JSONArray c = milaTiaMapper.webViewMapper.toJsonArray(webViews);
                                if (c != null) {
                                    uiTraceJson.put("wv", c);
                                }
                                traceArray.put(uiTraceJson);
                            }
                            uiTracesJson = traceArray;
                        }
                    }
                    LogCounts uiLogCounts = input.logCounts;
                    JSONObject uiStatsJson;
                    // uis is built when the UI trace total is positive or at least one trace was
                    // serialized; otherwise no uis key is written at all.
                    if ((uiLogCounts != null && uiLogCounts.uiTracesTotalCount > 0) || uiTracesJson != null) {
                        uiStatsJson = new JSONObject();
                    } else {
                        uiStatsJson = null;
                    }
                    if (uiStatsJson != null) {
                        LogCounts uiTraceCounts = input.logCounts;
                        if (uiTraceCounts != null) {
                            Number uiDroppedCount = uiTraceCounts.uiTracesDroppedCount;
                            // Unlike the cps branch, these counts are dropped only when exactly
                            // zero, so a negative result is still written.
                            if (uiDroppedCount.intValue() == 0) {
                                uiDroppedCount = null;
                            }
                            if (uiDroppedCount != null) {
                                uiStatsJson.put("dcrl", uiDroppedCount.intValue());
                            }
                            List<ProfilerSessionModel> storedUiTraces = input.uiTraces;
                            int storedUiCount = storedUiTraces != null ? storedUiTraces.size() : 0;
                            // Example: total 8, dropped 2 and 5 stored gives dcsl 1.
                            Number dcsl = Integer.valueOf((uiTraceCounts.uiTracesTotalCount - uiTraceCounts.uiTracesDroppedCount) - storedUiCount);
                            if (dcsl.intValue() == 0) {
                                dcsl = null;
                            }
                            if (dcsl != null) {
                                uiStatsJson.put("dcsl", dcsl.intValue());
                            }
                        }
                        LogCounts webViewCounts = input.logCounts;
                        if (webViewCounts != null) {
                            Number webViewDroppedCount = webViewCounts.webViewTracesDroppedCount;
                            if (webViewDroppedCount.intValue() == 0) {
                                webViewDroppedCount = null;
                            }
                            if (webViewDroppedCount != null) {
                                uiStatsJson.put("wv_dcrl", webViewDroppedCount.intValue());
                            }
                            // The stored web-view count comes from the session itself rather than
                            // from the uiTraces list.
                            int storedWebViewCount = input.webViewTracesCount();
                            Number wvDcsl = Integer.valueOf((webViewCounts.webViewTracesTotalCount - storedWebViewCount) - webViewCounts.webViewTracesDroppedCount);
                            if (wvDcsl.intValue() == 0) {
                                wvDcsl = null;
                            }
                            if (wvDcsl != null) {
                                uiStatsJson.put("wv_dcsl", wvDcsl.intValue());
                            }
                        }
                        if (uiTracesJson != null) {
                            uiStatsJson.put("uil", uiTracesJson);
                        }
                        jsonObject.put("uis", uiStatsJson);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including a JSONException from put, leaves through rethrow, so the
            // checked exception escapes without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
