/*
 * Turns a list of session records into a JSON array with one short-keyed object per record,
 * returning null for a null or empty list. A record carries either a duration under dmus or an end
 * reason under er, never both: dmus when its parentId is present and at least its endTime,
 * otherwise a reason chosen from its count. Any throwable, including a ClassCastException from a
 * wrong input type, reaches the caller unchanged.
 */
package app.webview.mappers;

import app.flow.SessionRecord;
import codec.Mapper;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionJsonMapper implements Mapper {
    @Override // codec.Mapper
    public final Object map(Object recordsObject) {
        try {
            List records = (List) recordsObject;
            String endReason;
            Long durationMicros;
            List nonEmptyRecords = records != null ? (!records.isEmpty()) ? records : null : null;
            if (nonEmptyRecords == null) {
                return null;
            }
            List recordList = nonEmptyRecords;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(recordList, 10));
            Iterator it = recordList.iterator();
            while (it.hasNext()) {
                SessionRecord record = (SessionRecord) it.next();
                JSONObject recordJson = new JSONObject();
                recordJson.put("bg", record.isActive);
                recordJson.put("n", record.sessionId);
                recordJson.put("st", record.startTime);
                // The if key is written as true for every record.
                recordJson.put("if", true);
                recordJson.put("fsid", record.source);
                Long parentValue = record.parentId;
                // Worked case: parentId 1500 and endTime 1000 give dmus 500; parentId 900 is
                // dropped, so the record falls through to the end reason.
                if (parentValue == null || parentValue.longValue() < record.endTime) {
                    parentValue = null;
                }
                if (parentValue != null) {
                    durationMicros = Long.valueOf(parentValue.longValue() - record.endTime);
                } else {
                    durationMicros = null;
                }
                // JSONObject.put returns the object itself, never null, so the end reason is
                // chosen only when no duration was computed.
                if (durationMicros == null || recordJson.put("dmus", durationMicros.longValue()) == null) {
                    int i = record.count;
                    // Count 1 gives abandonment and 2 gives force_abandonment; any other count
                    // leaves the er key out.
                    if (i == 1) {
                        endReason = "abandonment";
                    } else if (i == 2) {
                        endReason = "force_abandonment";
                    } else {
                        endReason = null;
                    }
                    if (endReason != null) {
                        recordJson.put("er", endReason);
                    }
                }
                // Attributes are written under att only when the map has entries, so an empty map
                // adds no key.
                if (true ^ record.attributes.isEmpty()) {
                    recordJson.put("att", new JSONObject(record.attributes));
                }
                arrayList.add(recordJson);
            }
            return new JSONArray(arrayList);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked JSON exceptions pass through the unchecked mapper method
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows JSONException and others unwrapped; the return type only lets
        // map write throw rethrow(...).
        throw (T) thrown;
    }
}
