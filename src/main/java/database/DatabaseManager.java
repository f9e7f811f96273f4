/*
 * A lazily made singleton wraps one SQLiteOpenHelper. Query, insert and delete each call
 * openDatabase first, which opens the writable database only when none is open, and then run
 * inside a try. Exceptions and OutOfMemoryError are both reported and logged, so callers get a
 * sentinel instead of a throw. The two transaction methods have no try, so their failures reach
 * the caller, and they are meant to be used as a pair.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.DiagnosticsDatabaseHelper;
import app.jalmeria.DBUtil;

import com.instabug.library.InstabugContext;
import com.instabug.library.internal.storage.cache.dbv2.ColumnValue;
import com.instabug.library.internal.storage.cache.dbv2.ContentValuesBuilder;
import com.instabug.library.internal.storage.cache.dbv2.DecryptingCursor;
import com.instabug.library.util.threading.MonitoredSingleExecutor;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The SDK's diagnostics database (custom traces, SDK events, non-fatals), opened on first use; a failed
 * operation is reported and answers null, -1 or 0 rows. The SDK events' counts are written on its executor, in turn.
 */
public final class DatabaseManager {
    /**
     * Built on the first getInstance call, under the class lock.
     */
    private static DatabaseManager instance;

    public final SQLiteOpenHelper helper;
    public SQLiteDatabase database;
    public final Executor executor = new MonitoredSingleExecutor();

    public DatabaseManager(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Synchronized so that two threads racing on first use cannot build two managers, each with
     * its own helper.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            Context context = InstabugContext.getApplicationContext();
            instance = new DatabaseManager(new DiagnosticsDatabaseHelper(context));
        }
        return instance;
    }

    /**
     * The check and the open share one lock, so concurrent callers do not both open the database,
     * and a database closed elsewhere is opened again here.
     */
    public final synchronized void openDatabase() {
        if (!isDatabaseOpen()) {
            database = helper.getWritableDatabase();
        }
    }

    public final boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    public final void logFailure(String message) {
        DBUtil.log(0, message, null);
    }

    private void reportFailure(String operation, Throwable error) {
        // The message is joined with the whole stack trace as text, so the log line shows where
        // the failure happened, while the throwable itself goes to report.
        String cause = error.getMessage() + Arrays.toString(error.getStackTrace());
        DBUtil.report(0, operation + ": " + cause, error);
        logFailure(operation + " due to: " + cause);
    }

    public final DecryptingCursor queryDatabase(String table, String[] columns, String selection, List<ColumnValue> selectionArgs) {
        openDatabase();
        try {
            if (isDatabaseOpen()) {
                return new DecryptingCursor(database.query(table, columns, selection, ColumnValue.toStringArray(selectionArgs), null, null, null));
            }
            // Reached only when the database is still not open after openDatabase and nothing
            // threw, so the failure is only logged before the null below.
            logFailure("DB query failed");
        } catch (Exception | OutOfMemoryError e) {
            reportFailure("DB query failed", e);
        }
        return null;
    }

    public final long insert(String table, String nullColumnHack, ContentValuesBuilder values) {
        openDatabase();
        try {
            if (isDatabaseOpen()) {
                // insertOrThrow throws on a constraint error, so that error also goes through
                // reportFailure and the caller gets -1.
                return database.insertOrThrow(table, nullColumnHack, values.toContentValues());
            }
            logFailure("DB insertion failed, database not initialized");
        } catch (Exception | OutOfMemoryError e) {
            reportFailure("DB insertion failed", e);
        }
        return -1L;
    }

    public final int deleteRows(String table, String whereClause, List<ColumnValue> whereArgs) {
        // Null whereArgs stays null rather than becoming an empty array, which fits a where clause
        // with no placeholders.
        return delete(table, whereClause, whereArgs == null ? null : ColumnValue.toStringArray(whereArgs));
    }

    public final int delete(String table, String whereClause, String[] whereArgs) {
        openDatabase();
        try {
            if (isDatabaseOpen()) {
                return database.delete(table, whereClause, whereArgs);
            }
            logFailure("DB deletion failed");
        } catch (Exception | OutOfMemoryError e) {
            reportFailure("DB deletion failed", e);
        }
        // A result of 0 means either that nothing matched or that the delete failed; only the logs
        // tell the two apart.
        return 0;
    }

    public final void beginDbTransaction() {
        openDatabase();
        // Unlike the other operations this has no try, so a database that failed to open surfaces
        // here as an exception.
        database.beginTransaction();
    }

    /** Ends the transaction begun by beginDbTransaction, keeping what it wrote. */
    public final void endDbTransaction() {
        // Success is marked unconditionally, so everything written since beginDbTransaction is
        // committed and this method never rolls back.
        database.setTransactionSuccessful();
        database.endTransaction();
    }
}
