/*
 * Stand-in for app.jalmeria.DBUtil, R8's merged helper class; of it, the bug-report SDK's diagnostics log
 * (its server is outside): a message and its error at a level (0 an error, else a warning), logged; a reported
 * error, a non-fatal error reported (reportNonFatal), an error reported (reportError) and an error logged (logError)
 * the same way; the users' interactions with announcements (kind 1), kept in memory: one made (createEntry), those
 * given kept (saveEntries), and a user's for an announcement (buildEntry: the kept one, else a new one; none without
 * a user).
 */
package app.jalmeria;

import android.util.Log;

public final class DBUtil {
    private static final java.util.Map<String, com.instabug.survey.common.models.i_2> ENTRIES =
            new java.util.concurrent.ConcurrentHashMap<>();

    private DBUtil() {
    }

    public static com.instabug.survey.common.models.i_2 createEntry(int type, long id, String uuid) {
        return new com.instabug.survey.common.models.i_2(type, id, uuid);
    }

    public static void saveEntries(java.util.List<com.instabug.survey.common.models.i_2> entries) {
        for (com.instabug.survey.common.models.i_2 entry : entries) {
            ENTRIES.put(entry.type + ":" + entry.id + ":" + entry.uuid, entry);
        }
    }

    public static com.instabug.survey.common.models.i_2 buildEntry(int type, long id, String uuid) {
        if (uuid == null) {
            return null;
        }
        com.instabug.survey.common.models.i_2 kept = ENTRIES.get(type + ":" + id + ":" + uuid);
        return kept != null ? kept : createEntry(type, id, uuid);
    }

    public static void report(int level, String message, Throwable error) {
        log(level, message, error);
    }

    public static void log(int level, String message, Throwable error) {
        if (level == 0) {
            Log.e("IBG-Diagnostics", message, error);
        } else {
            Log.w("IBG-Diagnostics", message, error);
        }
    }

    public static void reportNonFatal(int level, String message, Throwable error) {
        log(level, message, error);
    }

    public static void reportError(int level, String message, Throwable error) {
        log(level, message, error);
    }

    public static void logError(int level, String message, Throwable error) {
        log(level, message, error);
    }
}
