/*
 * Lazily created singleton that reads how many times an event was logged for the current uuid from
 * the user_events_logs table, and hands out the most recent part of an in-memory entry list.
 * getOccurrenceCount looks up the count by event identifier and NotificationPayloads.getUuid().
 * getLastPortion sizes that part as a fraction of 1000 entries.
 */
package logging;

import android.database.Cursor;

import app.jalmeria.DBUtil;
import com.instabug.library.util.h_2;
import database.DatabaseProvider;
import app.handler.SqlDatabase;
import notifications.NotificationPayloads;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventCounter {
    public static volatile EventCounter instance;
    public final CopyOnWriteArrayList entries = new CopyOnWriteArrayList();

    public EventCounter() {
        new ConcurrentHashMap();
    }

    /**
     * Synchronized so that concurrent first callers create only one instance; the volatile field
     * makes it visible to every thread.
     */
    public static synchronized EventCounter getInstance() {
        if (instance == null) instance = new EventCounter();

        return instance;
    }

    /**
     * Returns the count from the first matching row, or 0 when no row matches, the cursor is null,
     * or the query throws (the error is then logged and reported as non-fatal).
     */
    public int getOccurrenceCount(String event) {
        Cursor sm = null;
        int i = 0;
        String[] selectionArgs = new String[]{event, NotificationPayloads.getUuid()};
        SqlDatabase database = DatabaseProvider.getInstance().getDatabase();
        String[] columns = new String[]{"event_logging_count"};
        try {
            sm = database.query("user_events_logs", columns, "event_identifier = ? AND uuid = ? ", selectionArgs, null);
            if (sm != null && sm.getCount() > 0) {
                sm.moveToFirst();
                i = sm.getInt(sm.getColumnIndex("event_logging_count"));
            }
        } catch (Exception e) {
            h_2.h("IBG-Core", "retrieve occurrences count failed: ", e);
            DBUtil.reportNonFatal(0, "retrieve user events occurrences count failed: " + e.getMessage(), e);
        } finally {
            // Closing in finally releases the cursor whether the read succeeded or threw.
            if (sm != null) {
                sm.close();
            }
            synchronized (database) {}
        }
        return i;
    }

    /**
     * Example: portion 0.25 gives size round(250) = 250, so 400 entries yield the sublist from 150
     * to 400; with 250 or fewer entries the list itself is returned, not a copy.
     */
    public List getLastPortion(float portion) {
        int size = Math.round((1000 * portion));
        CopyOnWriteArrayList copyOnWriteArrayList = entries;
        if (copyOnWriteArrayList.size() <= size) {
            return copyOnWriteArrayList;
        } else {
            return copyOnWriteArrayList.subList(copyOnWriteArrayList.size() - size,
                    copyOnWriteArrayList.size());
        }
    }
}
