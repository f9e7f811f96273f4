/*
 * Mapper that turns an EarlyCrash into a JSONObject: the early state items of its State go in
 * first as key-value pairs, then reported_at, title and threads_details, and handled is always
 * false. Checked exceptions raised while building are rethrown unchanged through sneakyThrow.
 */
package app.crash;

import com.instabug.library.model.State;

import org.json.JSONObject;

import codec.Mapper;
import kotlin.jvm.internal.Intrinsics;

public final class EarlyCrashJsonConverter implements Mapper {
    @Override
    public final Object map(Object o) {
        try {
            // A non-EarlyCrash argument fails this cast with ClassCastException, which is rethrown
            // as is.
            EarlyCrash from = (EarlyCrash) o;
            Intrinsics.checkNotNullParameter(from, "from");
            JSONObject crashJson = new JSONObject();
            State state = from.state;

            if (state != null) {
                Iterable earlyStateItems = state.getEarlyStateItems();
                Intrinsics.checkNotNullExpressionValue(earlyStateItems, "state.earlyStateItems");

                // Items with a null key or value are skipped; a later item with the same key
                // overwrites an earlier one.
                for (State.StateItem stateItem : (Iterable<State.StateItem>) earlyStateItems) {
                    Intrinsics.checkNotNullExpressionValue(stateItem, "it");
                    String stateItemKey = stateItem.getKey();

                    if (stateItemKey != null) {
                        Object stateItemValue = stateItem.getValue();

                        if (stateItemValue != null) {
                            crashJson.put(stateItemKey, stateItemValue);
                        }
                    }
                }
            }

            Long crashReportedDate =
                    Long.valueOf(from.reportedAt);

            long reportedAt;
            if (state != null) {
                reportedAt = state.getReportedAt();
            } else {
                reportedAt = 0L;
            }

            // The crash's own time is kept only when the state has none: with state null or its
            // reportedAt 0, from.reportedAt 1700 is written; with state reportedAt 1650 nothing is
            // written here, and a reported_at from the state items, if any, stays.
            if (reportedAt == 0L) {
            } else {
                crashReportedDate = (Long) null;
            }
            if (crashReportedDate != null) {
                crashJson.put("reported_at", crashReportedDate.longValue());
            }
            String crashTitle = from.title;
            if (crashTitle != null) {
                crashJson.put("title", crashTitle);
            }
            String crashThreadsDetails = from.threadsDetails;
            if (crashThreadsDetails != null) {
                crashJson.put("threads_details", crashThreadsDetails);
            }
            // Written last, so it replaces any handled key that came from the state items.
            crashJson.put("handled", false);
            return crashJson;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
