package session.incident;

import android.database.Cursor;

import com.instabug.commons.models.Incident;
import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase;
import com.instabug.library.internal.storage.cache.dbv2.DatabaseExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import results.ResultExtensions;

/**
 * The sessions' incidents as the SDK's main database keeps them (its "session_incident" table): those of the
 * sessions asked for, read back as {@link SessionIncident}s; none when the table can't be read (logged).
 */
public final class IncidentDataHelper {
    public static final IncidentDataHelper INSTANCE = new IncidentDataHelper();

    private IncidentDataHelper() {
    }

    public List<SessionIncident> queryIncidents(List<String> sessionIds) {
        List<SessionIncident> incidents = new ArrayList<>();
        Pair selection = new Pair<>("session_id IN " + DatabaseExtKt.formatList(sessionIds), DatabaseExtKt.wrapColumns(sessionIds));
        Cursor cursor = DatabaseExtKt.query(CacheDatabase.getInstance(), "session_incident", null, null, null, selection, 50);
        if (cursor == null) {
            return incidents;
        }
        try {
            while (cursor.moveToNext()) {
                incidents.add(new SessionIncident(
                        cursor.getString(cursor.getColumnIndexOrThrow("session_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("incident_id")),
                        Incident.Type.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("incident_type"))),
                        cursor.getInt(cursor.getColumnIndexOrThrow("validation_status")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("id"))));
            }
        } finally {
            cursor.close();
        }
        return incidents;
    }

    /** A success's value, or the default for a failure, logged under the core's tag with the message. */
    public static Object getOrReportError(Object result, Object defaultValue, String message) {
        return ResultExtensions.getOrReportError(result, defaultValue, message, null, 2);
    }
}
