/*
 * Runs one of four jobs chosen by mode. Mode 0 writes a SessionData into the stored session row
 * with the same id. Mode 1 loads the latest-started session whose id is below a given one. Mode 2
 * finds a declared field by name and makes it accessible. Any other mode reads that field's value.
 * Each branch casts owner and payload to the types it needs, so the constructor and the values
 * passed must match the mode.
 */
package apm.session;

import android.content.ContentValues;
import android.database.Cursor;

import app.action.ReturnableAction;
import app.apm.logging.ApmLogger;
import app.handler.SqlDatabase;
import app.jalmeria.DBUtil;
import com.instabug.apm.di.f_2;
import com.instabug.library.util.h_2;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;

import config.ConfigPair;
import database.DatabaseProvider;
import app.session.SessionData;

public final class SessionDbTask implements ReturnableAction {
    public final int mode;
    public final Object owner;
    public final Object payload;

    /**
     * Used by the database modes: owner holds the config whose logger records update failures.
     */
    public SessionDbTask(ConfigPair config, Object payload, int mode) {
        this.mode = mode;
        this.owner = config;
        this.payload = payload;
    }

    /**
     * Used by the reflection modes: payload is the Class or Field, and owner is the field name or
     * the object to read from.
     */
    public SessionDbTask(AnnotatedElement element, Object owner, int mode) {
        this.mode = mode;
        this.payload = element;
        this.owner = owner;
    }

    @Override
    public final Object execute() throws IllegalAccessException, NoSuchFieldException {
        switch (this.mode) {
            case 0: {
                DatabaseProvider provider = f_2.n();
                if (provider == null) {
                    // With no provider nothing is written, and the result reads as zero rows
                    // changed.
                    return 0;
                }
                SessionData session = (SessionData) this.payload;
                ContentValues contentValues = new ContentValues();
                contentValues.put("session_id", session.id);
                contentValues.put("core_session_id", session.coreSessionId);
                contentValues.put("os", session.os);
                contentValues.put("uuid", session.uuid);
                contentValues.put("app_version", session.appVersion);
                contentValues.put("started_at", Long.valueOf(session.startedAt));
                contentValues.put("duration", Long.valueOf(session.duration));
                contentValues.put("core_session_version", session.coreSessionVersion);
                contentValues.put("termination_code", Integer.valueOf(session.terminationCode));
                SqlDatabase database = provider.getDatabase();
                try {
                    // Only updates an existing row, so the count is 0 when no stored row has this
                    // session_id.
                    return Integer.valueOf(database.update("apm_session_table", contentValues, "session_id = ?", new String[]{((SessionData) this.payload).id}));
                } catch (Exception e) {
                    ((ConfigPair) this.owner).logger.logException("DB execution a sql failed: " + e.getMessage(), e);
                    // A failed update is both logged and reported, then treated as zero rows
                    // changed.
                    DBUtil.reportError(0, "Error while updating session: " + e.getMessage(), e);
                    return 0;
                } finally {
                    synchronized (database) {
                    }
                }
            }
            case 1: {
                DatabaseProvider provider = f_2.n();
                if (provider == null) {
                    return null;
                }
                SqlDatabase database = provider.getDatabase();
                Cursor cursor = null;
                SessionData previous = null;
                try {
                    // Only rows with a smaller session_id qualify, and started_at picks among
                    // them; e.g. for id 5 with rows 3 (started later) and 4, row 3 is returned.
                    cursor = database.rawQuery("SELECT * FROM apm_session_table where session_id < " + ((String) this.payload) + " ORDER BY started_at DESC LIMIT 1", null);
                    if (cursor != null && cursor.moveToFirst()) {
                        previous = ConfigPair.fromCursor(cursor);
                    }
                } catch (Exception e) {
                    h_2.h("IBG-APM", "Error while getting previous session from DB: " + e.getMessage(), e);
                    DBUtil.reportError(0, "Error while getting previous session from DB: " + e.getMessage(), e);
                } finally {
                    // Closing here releases the cursor whether the query succeeded or threw.
                    if (cursor != null) {
                        cursor.close();
                    }
                    synchronized (database) {
                    }
                }
                // Null means no provider, no earlier row, or a failed query.
                return previous;
            }
            case 2:
                Field declaredField = ((Class) this.payload).getDeclaredField((String) this.owner);
                // Lets the default branch read private fields through this Field.
                declaredField.setAccessible(true);
                return declaredField;
            default:
                // Standard Field.get, where owner is the instance to read from.
                return ((Field) this.payload).get(this.owner);
        }
    }
}
