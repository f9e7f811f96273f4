package apm.session;

import android.content.ContentValues;

import app.handler.SqlDatabase;
import com.instabug.apm.di.f_2;
import com.instabug.library.util.InstabugUtils;
import database.DatabaseProvider;

/**
 * The APM session's network log tracker, which the app flow state handler keeps: a session's counters in
 * {@code apm_session_meta_data}, one column each.
 */
public class NetworkLogTracker {

    public final Object lock = new Object();

    /**
     * Sets the session's counter {@code column} to {@code count}; a failure is logged, not thrown.
     * The table's session column is in no file: {@code session_id}, as {@code apm_session_table} has it, is a guess.
     */
    public void track(int count, String sessionId, String column) {
        DatabaseProvider provider = f_2.n();
        if (provider == null) {
            return;
        }
        synchronized (lock) {
            try {
                SqlDatabase database = provider.openDatabase();
                ContentValues values = new ContentValues();
                values.put(column, Integer.valueOf(count));
                database.update("apm_session_meta_data", values, "session_id = ?", new String[]{sessionId});
            } catch (Exception e) {
                InstabugUtils.logErrorWithException("IBG-APM", "APM session meta data error: " + column, e);
            }
        }
    }
}
