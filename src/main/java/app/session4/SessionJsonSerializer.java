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

/**
 * Adds compose-span (kind 0) or UI-trace (kind 1) sections to a session JSON object.
 */
public final class SessionJsonSerializer implements JsonExtender {
    public final int kind;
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
        // Checked JSON exceptions are rethrown unchanged by rethrow, so callers get the original
        // exception.
        try {
            switch (this.kind) {
                case 0: {
                    LogCounts logCounts = input.logCounts;
                    if (logCounts != null) {
                        // No "cps" section unless the total count is positive.
                        if (!(logCounts.syriVexTotalCount > 0)) {
                            logCounts = null;
                        }
                        if (logCounts != null) {
                            JSONObject jSONObject5 = new JSONObject();
                            List list = input.syriVex;
                            // A null span list counts as zero stored spans.
                            int size3 = list != null ? list.size() : 0;
                            // Spans neither stored nor dropped, e.g. total 10, stored 6, dropped 1
                            // gives 3; written only when above zero.
                            Number valueOf = Integer.valueOf(logCounts.syriVexTotalCount - size3 - logCounts.syriVexDroppedCount);
                            Number num = valueOf.intValue() > 0 ? valueOf : null;
                            if (num != null) {
                                jSONObject5.put("dcsl", num.intValue());
                            }
                            Integer dcrl3 = logCounts.syriVexDroppedCount;
                            if (!(dcrl3.intValue() > 0)) {
                                dcrl3 = null;
                            }
                            if (dcrl3 != null) {
                                jSONObject5.put("dcrl", dcrl3.intValue());
                            }
                            // The mapper gets the list as is, which may be null; "cl" is left out
                            // when it returns null.
                            JSONArray serializedLogs = (JSONArray) ((Mapper) this.mapper).map(list);
                            if (serializedLogs != null) {
                                jSONObject5.put("cl", serializedLogs);
                            }
                            jsonObject.put("cps", jSONObject5);
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    List<ProfilerSessionModel> list2 = input.uiTraces;
                    JSONArray uiTracesJson = null;
                    if (list2 != null) {
                        // An empty trace list is treated like null, so "uil" is left out.
                        List<ProfilerSessionModel> list3 = list2.isEmpty() ^ true ? list2 : null;
                        if (list3 != null) {
                            MilaTiaMapper milaTiaMapper = (MilaTiaMapper) this.mapper;
                            milaTiaMapper.getClass();
                            JSONArray traceArray = new JSONArray();
                            for (ProfilerSessionModel profilerSessionModel : list3) {
                                JSONObject uiTraceJson = new JSONObject();
                                uiTraceJson.put("n", profilerSessionModel.name);
                                uiTraceJson.put("dmus", profilerSessionModel.durationMicros);
                                long largeDrops = profilerSessionModel.largeDropsDuration;
                                long smallDrops = profilerSessionModel.smallDropsDuration;
                                // -1 marks an unknown drop duration; both are written only when
                                // both are known.
                                if (largeDrops != -1 && smallDrops != -1) {
                                    uiTraceJson.put("ldd", largeDrops);
                                    uiTraceJson.put("sdd", smallDrops);
                                }
                                uiTraceJson.put("ud", profilerSessionModel.userDefined);
                                uiTraceJson.put("st", profilerSessionModel.startTime);
                                uiTraceJson.put("rr", profilerSessionModel.refreshRate);
                                int batteryLevel = profilerSessionModel.minBatteryLevel;
                                // -1 marks an unknown battery level.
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
                                // Screen loading is written only when the mapper also has a
                                // screen-loading mapper.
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
                                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                            JSONArray stageValues = new JSONArray();
                                            // Each stage value is wrapped in a one-element array.
                                            stageValues.put(entry.getValue());
                                            stagesJson.put((String) entry.getKey(), stageValues);
                                        }
                                        screenLoadingJson.put("stgs", stagesJson);
                                    }
                                    uiTraceJson.put("sl", screenLoadingJson);
                                }
                                List webViews = profilerSessionModel.webViews;
                                JSONArray c = milaTiaMapper.webViewMapper.toJsonArray(webViews);
                                if (c != null) {
                                    uiTraceJson.put("wv", c);
                                }
                                traceArray.put(uiTraceJson);
                            }
                            uiTracesJson = traceArray;
                        }
                    }
                    LogCounts logCounts2 = input.logCounts;
                    JSONObject jSONObject;
                    // The "uis" section exists when traces were counted or any were serialized.
                    if ((logCounts2 != null && logCounts2.uiTracesTotalCount > 0) || uiTracesJson != null) {
                        jSONObject = new JSONObject();
                    } else {
                        jSONObject = null;
                    }
                    if (jSONObject != null) {
                        LogCounts logCounts3 = input.logCounts;
                        if (logCounts3 != null) {
                            Number dcrl4 = logCounts3.uiTracesDroppedCount;
                            // Zero counts are left out; unlike the compose branch, negative values
                            // are written.
                            if (dcrl4.intValue() == 0) {
                                dcrl4 = null;
                            }
                            if (dcrl4 != null) {
                                jSONObject.put("dcrl", dcrl4.intValue());
                            }
                            List<ProfilerSessionModel> list5 = input.uiTraces;
                            int size4 = list5 != null ? list5.size() : 0;
                            // Traces neither dropped nor stored, e.g. total 8, dropped 2, stored 5
                            // gives 1.
                            Number dcsl = Integer.valueOf((logCounts3.uiTracesTotalCount - logCounts3.uiTracesDroppedCount) - size4);
                            if (dcsl.intValue() == 0) {
                                dcsl = null;
                            }
                            if (dcsl != null) {
                                jSONObject.put("dcsl", dcsl.intValue());
                            }
                        }
                        LogCounts logCounts4 = input.logCounts;
                        if (logCounts4 != null) {
                            Number dcrl5 = logCounts4.webViewTracesDroppedCount;
                            if (dcrl5.intValue() == 0) {
                                dcrl5 = null;
                            }
                            if (dcrl5 != null) {
                                jSONObject.put("wv_dcrl", dcrl5.intValue());
                            }
                            int storedWebViewCount = input.webViewTracesCount();
                            // Same sum for web views, e.g. total 7, stored 4, dropped 1 gives 2
                            // under "wv_dcsl".
                            Number wvDcsl = Integer.valueOf((logCounts4.webViewTracesTotalCount - storedWebViewCount) - logCounts4.webViewTracesDroppedCount);
                            if (wvDcsl.intValue() == 0) {
                                wvDcsl = null;
                            }
                            if (wvDcsl != null) {
                                jSONObject.put("wv_dcsl", wvDcsl.intValue());
                            }
                        }
                        if (uiTracesJson != null) {
                            jSONObject.put("uil", uiTracesJson);
                        }
                        jsonObject.put("uis", jSONObject);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
