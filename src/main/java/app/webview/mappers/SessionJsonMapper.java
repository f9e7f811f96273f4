package app.webview.mappers;

import app.flow.SessionRecord;
import codec.Mapper;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns session records into a JSON array; returns null for a null or empty list.
 */
public final class SessionJsonMapper implements Mapper {
    @Override // codec.Mapper
    public final Object map(Object obj) {
        try {
            List list = (List) obj;
            String str;
            Long l;
            List list3 = list != null ? (!list.isEmpty()) ? list : null : null;
            if (list3 == null) {
                return null;
            }
            List list4 = list3;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
            Iterator it = list4.iterator();
            while (it.hasNext()) {
                SessionRecord it2 = (SessionRecord) it.next();
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("bg", it2.isActive);
                jSONObject2.put("n", it2.sessionId);
                jSONObject2.put("st", it2.startTime);
                jSONObject2.put("if", true);
                jSONObject2.put("fsid", it2.source);
                Long l2 = it2.parentId;
                // A duration is only written when parentId is present and not before endTime; e.g.
                // parentId 1500 and endTime 1000 give "dmus" 500.
                if (l2 == null || l2.longValue() < it2.endTime) {
                    l2 = null;
                }
                if (l2 != null) {
                    l = Long.valueOf(l2.longValue() - it2.endTime);
                } else {
                    l = null;
                }
                // JSONObject.put returns the object itself, so this branch runs only when no
                // duration was written; the end reason is therefore written only for sessions
                // without a duration.
                if (l == null || jSONObject2.put("dmus", l.longValue()) == null) {
                    int i = it2.count;
                    // Counts other than 1 and 2 leave "er" out.
                    if (i == 1) {
                        str = "abandonment";
                    } else if (i == 2) {
                        str = "force_abandonment";
                    } else {
                        str = null;
                    }
                    if (str != null) {
                        jSONObject2.put("er", str);
                    }
                }
                // The attributes map must be non-null; an empty map omits "att".
                if (true ^ it2.attributes.isEmpty()) {
                    jSONObject2.put("att", new JSONObject(it2.attributes));
                }
                arrayList.add(jSONObject2);
            }
            return new JSONArray(arrayList);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked JSON exceptions pass through the unchecked mapper method
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
