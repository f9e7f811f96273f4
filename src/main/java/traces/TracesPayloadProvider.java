/*
 * Builds the "custom_traces" request parameter from cached custom traces, paired with a flag that
 * says whether there was nothing to send. The constructor reuses a TracesMapper held weakly in
 * TracesManagerHolder.cache and creates and caches a new one when the entry is missing or has been
 * collected. toPair takes every trace while holding the manager's lock, drops those with duration
 * -1, and writes the rest under "tl" next to the device name and OS level.
 */
package traces;

import android.os.Build;

import collectionUtils.DeviceUtils;
import com.instabug.library.networkv2.request.RequestParameter;
import config.TracesConfig;
import app.json.PairSource;
import cachemanager.CacheHolder;
import trace.CustomTrace;
import tracing.TracesManagerHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class TracesPayloadProvider implements PairSource {
    public final TracesMapper tracesMapper;

    public TracesPayloadProvider() {
        TracesMapper tracesMapper;
        // Shares one mapper instance through a weakly held cache entry
        synchronized (TracesManagerHolder.class) {
            // If the entry is absent, has been cleared by garbage collection, or holds another
            // type, referent ends up null and a new mapper is stored; the class lock stops two
            // constructors from each storing one.
            WeakReference reference = (WeakReference) TracesManagerHolder.cache.get("TracesMapper");
            Object referent;
            if (reference != null) {
                referent = reference.get();
            } else {
                referent = null;
            }
            if (!(referent instanceof TracesMapper)) {
                referent = null;
            }
            tracesMapper = (TracesMapper) referent;
            if (tracesMapper == null) {
                tracesMapper = new TracesMapper();
                TracesManagerHolder.cache.put("TracesMapper", new WeakReference(tracesMapper));
            }
        }

        this.tracesMapper = tracesMapper;
    }

    /**
     * Returns Pair(parameter, nothingToSend), with nothingToSend true only when no payload object
     * was built.
     */
    @Override
    public Pair toPair() throws JSONException {
        ArrayList traceList;
        CacheHolder tracesManager = TracesManagerHolder.getTracesManager();
        // This initial value is always overwritten below from whether payload is null.
        boolean nothingToSend = false;
        // With traces disabled in the config, the manager is treated as absent, so payload stays
        // null.
        if (!TracesConfig.getInstance().enabled) {
            tracesManager = null;
        }
        JSONObject payload = null;
        if (tracesManager != null) {
            // The trace list is read while holding the manager's lock.
            synchronized (tracesManager.lock) {
               traceList = tracesManager.cacheManager.getAllTraces();
            }
            // An empty list is handled like a missing manager: no payload is built.
            if (traceList.isEmpty()) {
                traceList = null;
            }
            if (traceList != null) {
                ArrayList finishedTraces = new ArrayList();
                Iterator<CustomTrace> traceIterator = traceList.iterator();
                while (traceIterator.hasNext()) {
                    CustomTrace customTrace = traceIterator.next();
                    CustomTrace currentTrace = customTrace;
                    // Example: durations [1200, -1, 300] keep two traces; the one with -1 is left
                    // out of the payload.
                    if (currentTrace.duration != -1L) {
                        finishedTraces.add(customTrace);
                    }
                }
                // Only dereferences the mapper, throwing if it is null; the serialization below is
                // written inline here.
                this.tracesMapper.getClass();
                JSONObject tracesJson = new JSONObject();
                // Top-level keys are dv (device name), os (SDK level as a string) and tl (the
                // trace array).
                tracesJson.put("dv", DeviceUtils.getDeviceName());
                tracesJson.put("os", String.valueOf(Build.VERSION.SDK_INT));
                Iterator<CustomTrace> finishedIterator = finishedTraces.iterator();
                JSONArray traceArray = new JSONArray();
                while (finishedIterator.hasNext()) {
                    CustomTrace customTrace = finishedIterator.next();
                    Intrinsics.checkNotNullParameter(customTrace, "<this>");
                    JSONObject traceJson = new JSONObject();
                    traceJson.put("n", customTrace.name);
                    traceJson.put("st", customTrace.startTime);
                    traceJson.put("dmus", customTrace.duration);
                    // bg is true only when the trace both started and ended in the background.
                    traceJson.put("bg", customTrace.startedInBg && customTrace.endedInBg);
                    HashMap<String, Object> attributes = customTrace.attributes;
                    Intrinsics.checkNotNullParameter(attributes, "<this>");
                    // An empty attribute map is treated like none, so the trace gets no "att" key
                    // instead of an empty object.
                    if (attributes.isEmpty()) {
                        attributes = null;
                    }
                    JSONObject attributesJson;
                    if (attributes != null) {
                        attributesJson = new JSONObject();
                        Iterator<String> keyIterator = attributes.keySet().iterator();
                        while (true) {
                            if (!keyIterator.hasNext()) {
                                break;
                            }
                            String key = keyIterator.next();
                            attributesJson.put(key, attributes.get(key));
                        }
                    } else {
                        attributesJson = null;
                    }
                    if (attributesJson != null) {
                        traceJson.put("att", attributesJson);
                    }
                    traceArray.put(traceJson);
                }
                // If every trace had duration -1, tl is an empty array, yet payload is set and the
                // flag stays false.
                tracesJson.put("tl", traceArray);
                payload = tracesJson;
            }
        }
        // With no payload, an empty JSONObject is sent so the parameter always carries an object.
        RequestParameter requestParameter = new RequestParameter("custom_traces", payload == null ? new JSONObject() : payload);
        if (payload != null) {
            nothingToSend = false;
        } else {
            nothingToSend = true;
        }
        return new Pair(requestParameter, Boolean.valueOf(nothingToSend));
    }
}
