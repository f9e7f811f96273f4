/*
 * Converts a list of TraceRecord into a JSONArray of short-keyed JSON objects, one per trace, for
 * upload.
 */
package apm.tracejson;

import codec.Mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import model.TraceRecord;

public final class TraceJsonSerializer implements Mapper {
    @Override
    public final Object map(Object tracesObject) {
        try {
            JSONArray jsonArray = null;
            List<TraceRecord> list = (List<TraceRecord>) tracesObject;

            if (list != null) {
                if (!list.isEmpty()) {
                    // collectionSizeOrDefault returns the list's own size, so the capacity matches
                    // the number of traces.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

                    for (TraceRecord traceRecord : list) {
                        JSONObject traceJson = new JSONObject();

                        // org.json removes a key whose value is null, so a null name leaves no "n"
                        // key.
                        traceJson.put("n", traceRecord.name);
                        traceJson.put("st", traceRecord.startTime);
                        traceJson.put("dmus", traceRecord.duration);

                        Map map = traceRecord.attributes;

                        if (map != null) {
                            if (!map.isEmpty()) {
                                JSONObject attributesJson = new JSONObject();

                                for (String next : (Set<String>) map.keySet()) {
                                    attributesJson.put(next, map.get(next));
                                }
                                traceJson.put("att", attributesJson);
                            }
                        }

                        traceJson.put("bg", traceRecord.startedOnBackground);

                        arrayList.add(traceJson);
                    }
                    jsonArray = new JSONArray(arrayList);
                }
            }
            return jsonArray;
        } catch (Throwable thrown) {
            // Any failure, checked ones included, reaches the caller unchanged rather than
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this unchecked cast does nothing at runtime and the original throwable
        // is thrown; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
