/*
 * Adds a throttling object under "ts" to a session's JSON, built from the session's log counts,
 * stored traces and stored app flows. For traces and for flows separately it compares the recorded
 * total with the number actually stored, splits the shortfall into drops by the store limit and
 * other drops, and sums both kinds. The mapped trace and flow arrays are merged into one list.
 * Nothing is written when logCounts is null or there is no flow or trace data; any failure,
 * including JSONException, propagates unchecked.
 */
package app.apm.sessions;

import app.session.LogCounts;
import app.session.SessionData;
import app.log.json.JsonExtender;
import app.webview.mappers.SessionJsonMapper;
import apm.tracejson.TraceJsonSerializer;
import codec.Mapper;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ThrottleInfoWriter implements JsonExtender {
    public final Mapper primaryTagSource;
    public final Mapper secondaryTagSource;

    public ThrottleInfoWriter(SessionJsonMapper primaryTagSource2,
                              TraceJsonSerializer secondaryTagSource2) {
        this.primaryTagSource = primaryTagSource2;
        this.secondaryTagSource = secondaryTagSource2;
    }

    @Override
    public final void appendTo(SessionData sessionData, JSONObject sessionJson) {
        try {
            LogCounts counts = sessionData.logCounts;
            if (counts != null) {
                List appFlows = sessionData.appFlows;
                // Only the stored flow count and the two recorded totals are checked, so a session
                // whose counts are all zero gets no "ts" entry.
                boolean hasData = (appFlows != null ? appFlows.size() : 0) + counts.appFlowsTotalCount + counts.tracesTotalCount > 0;
                JSONArray traceList = null;
                if (!hasData) {
                    counts = null;
                }
                if (counts != null) {
                    // Missing traces split into (dropped otherwise, dropped by limit)
                    Number tracesTotal = counts.tracesTotalCount;
                    // A non-positive total is treated as no recorded traces and leads to the (0,
                    // 0) split.
                    if (tracesTotal.intValue() <= 0) {
                        tracesTotal = null;
                    }
                    Pair<Integer, Integer> traceDrops;
                    traceDropCounts:
                    {
                        if (tracesTotal != null) {
                            Collection traces = sessionData.traces;
                            // Missing traces are the recorded total minus those kept; null traces
                            // count as none kept.
                            Number tracesMissing = tracesTotal.intValue() - (traces != null ? traces.size() : 0);
                            if (tracesMissing.intValue() <= 0) {
                                tracesMissing = null;
                            }
                            if (tracesMissing != null) {
                                Pair<Integer, Integer> candidate = new Pair<>(tracesMissing.intValue(), counts.tracesDroppedByLimit);
                                // The split is accepted only if the limit drops fit inside the
                                // shortfall, e.g. total 15, 10 kept and 3 dropped by limit gives
                                // (2, 3), while 7 dropped by limit with only 5 missing falls back
                                // to (0, 0).
                                if (candidate.getFirst() < candidate.getSecond()) {
                                    candidate = null;
                                }
                                if (candidate != null) {
                                    int missing = candidate.component1();
                                    int droppedByLimit = candidate.component2();
                                    traceDrops = new Pair<>(missing - droppedByLimit, droppedByLimit);
                                    break traceDropCounts;
                                }
                            }
                        }
                        // Reached whenever the total is non-positive, nothing is missing, or the
                        // limit drops exceed the shortfall.
                        traceDrops = new Pair<>(0, 0);
                    }
                    int tracesOtherDropped = traceDrops.component1();
                    int tracesLimitDropped = traceDrops.component2();
                    // Missing app flows split into (dropped otherwise, dropped by limit)
                    Number flowsTotal = counts.appFlowsTotalCount;
                    if (flowsTotal.intValue() <= 0) {
                        flowsTotal = null;
                    }
                    Pair<Integer, Integer> flowDrops;
                    flowDropCounts:
                    {
                        if (flowsTotal != null) {
                            Collection flows = sessionData.appFlows;
                            // Flows follow the same rule as traces, e.g. a total of 12 with 10
                            // kept and 2 dropped by limit gives (0, 2).
                            Number flowsMissing = flowsTotal.intValue() - (flows != null ? flows.size() : 0);
                            if (flowsMissing.intValue() <= 0) {
                                flowsMissing = null;
                            }
                            if (flowsMissing != null) {
                                Pair<Integer, Integer> candidate = new Pair<>(flowsMissing.intValue(), counts.appFlowsDroppedByLimit);
                                if (candidate.getFirst() < candidate.getSecond()) {
                                    candidate = null;
                                }
                                if (candidate != null) {
                                    int missing = candidate.component1();
                                    int droppedByLimit = candidate.component2();
                                    flowDrops = new Pair<>(missing - droppedByLimit, droppedByLimit);
                                    break flowDropCounts;
                                }
                            }
                        }
                        flowDrops = new Pair<>(0, 0);
                    }
                    int flowsOtherDropped = flowDrops.component1();
                    int flowsLimitDropped = flowDrops.component2();
                    // Other drops and limit drops are summed over traces and flows before writing,
                    // so the JSON does not show which kind each drop came from.
                    int otherDropped = tracesOtherDropped + flowsOtherDropped;
                    int limitDropped = tracesLimitDropped + flowsLimitDropped;
                    // Each mapper's result is cast to JSONArray; a mapper may return null, which
                    // is handled below.
                    JSONArray tracesJson = (JSONArray) secondaryTagSource.map(sessionData.traces);
                    JSONArray flowsJson = (JSONArray) primaryTagSource.map(sessionData.appFlows);
                    JSONArray combined;
                    // The merged list is null only when both mappers return null; otherwise traces
                    // come first, then flows, in their mapped order.
                    if (tracesJson == null && flowsJson == null) {
                        combined = null;
                    } else {
                        combined = new JSONArray();
                        if (tracesJson != null) {
                            int length = tracesJson.length();
                            for (int i = 0; i < length; i++) {
                                combined.put(tracesJson.get(i));
                            }
                        }
                        if (flowsJson != null) {
                            int length = flowsJson.length();
                            for (int i = 0; i < length; i++) {
                                combined.put(flowsJson.get(i));
                            }
                        }
                    }
                    JSONObject throttling = new JSONObject();
                    Number otherDroppedCount = otherDropped;
                    // Each count is written only when positive, so a zero or negative sum leaves
                    // its key out.
                    if (otherDroppedCount.intValue() <= 0) {
                        otherDroppedCount = null;
                    }
                    if (otherDroppedCount != null) {
                        throttling.put("dcsl", otherDroppedCount.intValue());
                    }
                    Number limitDroppedCount = limitDropped;
                    if (limitDroppedCount.intValue() <= 0) {
                        limitDroppedCount = null;
                    }
                    if (limitDroppedCount != null) {
                        throttling.put("dcrl", limitDroppedCount.intValue());
                    }
                    if (combined != null) {
                        // An empty merged list is left out, so "tl" appears only when at least one
                        // trace or flow was mapped.
                        if (combined.length() > 0) {
                            traceList = combined;
                        }
                        if (traceList != null) {
                            throttling.put("tl", traceList);
                        }
                    }
                    // Once the data check passes, "ts" is always written, even as an empty object
                    // when no count or list qualified.
                    sessionJson.put("ts", throttling);
                }
            }
        } catch (Throwable thrown) {
            // The throwable leaves unchanged; the throw keyword only satisfies the compiler,
            // because the helper itself throws.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time and the original throwable is
        // thrown as is, with T inferred as RuntimeException at the call site.
        throw (T) thrown;
    }
}
