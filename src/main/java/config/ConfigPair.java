package config;

import android.database.Cursor;

import app.apm.logging.ApmLogger;
import app.session.SessionData;

/**
 * The APM sessions' store as its database tasks use it: its logger, and a session read back from a
 * row of {@code apm_session_table}.
 */
public final class ConfigPair {
    public final ApmLogger logger;

    public ConfigPair(ApmLogger logger) {
        this.logger = logger;
    }

    /**
     * The session of the cursor's current row, from the columns a session is stored with.
     */
    public static SessionData fromCursor(Cursor cursor) {
        SessionData session = new SessionData();
        session.id = cursor.getString(cursor.getColumnIndexOrThrow("session_id"));
        session.coreSessionId = cursor.getString(cursor.getColumnIndexOrThrow("core_session_id"));
        session.os = cursor.getString(cursor.getColumnIndexOrThrow("os"));
        session.uuid = cursor.getString(cursor.getColumnIndexOrThrow("uuid"));
        session.appVersion = cursor.getString(cursor.getColumnIndexOrThrow("app_version"));
        session.startedAt = cursor.getLong(cursor.getColumnIndexOrThrow("started_at"));
        session.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
        session.coreSessionVersion = cursor.getString(cursor.getColumnIndexOrThrow("core_session_version"));
        session.terminationCode = cursor.getInt(cursor.getColumnIndexOrThrow("termination_code"));
        return session;
    }
}
