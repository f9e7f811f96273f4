package database;

import android.database.sqlite.SQLiteOpenHelper;

import app.bug.storage.BugReportsDbHelper;
import app.handler.SqlDatabase;

import com.instabug.library.InstabugContext;

/**
 * Opens one of the SDK's databases once and hands out its {@link SqlDatabase}; {@link #getInstance()} is the SDK's own
 * database (instabug.db, {@link BugReportsDbHelper}).
 */
public final class DatabaseProvider {
    private static DatabaseProvider instance;

    public final SQLiteOpenHelper helper;
    private SqlDatabase database;

    public DatabaseProvider(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static synchronized DatabaseProvider getInstance() {
        if (instance == null) {
            instance = new DatabaseProvider(new BugReportsDbHelper(InstabugContext.getApplicationContext()));
        }
        return instance;
    }

    public synchronized SqlDatabase openDatabase() {
        if (database == null || !database.database.isOpen()) {
            database = new SqlDatabase(helper.getWritableDatabase());
        }
        return database;
    }

    public SqlDatabase getDatabase() {
        return openDatabase();
    }
}
