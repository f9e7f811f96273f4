package com.instabug.library.internal.storage.cache.dbv2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.instabug.library.util.InstabugUtils;

import java.util.List;

import database.DatabaseProvider;

/**
 * The SDK's main database (instabug.db, the helper {@link DatabaseProvider#getInstance()} opens): it is opened on
 * demand; a query runs as a {@link QueryTask} and hands back its rows through a {@link DecryptingCursor}, or null
 * when the database can't be opened or the query fails (logged).
 */
public final class CacheDatabase {
    private static CacheDatabase instance;

    private final SQLiteOpenHelper helper;
    public SQLiteDatabase sqliteDatabase;

    public CacheDatabase(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static synchronized CacheDatabase getInstance() {
        if (instance == null) {
            instance = new CacheDatabase(DatabaseProvider.getInstance().helper);
        }
        return instance;
    }

    public synchronized void openDatabase() {
        if (isDatabaseOpen()) {
            return;
        }
        try {
            sqliteDatabase = helper.getWritableDatabase();
        } catch (SQLiteException e) {
            InstabugUtils.logErrorWithException("IBG-Core", "Couldn't open the database", e);
        }
    }

    public synchronized boolean isDatabaseOpen() {
        return sqliteDatabase != null && sqliteDatabase.isOpen();
    }

    public void logOperationFailed(String message) {
        InstabugUtils.logError("IBG-Core", message);
    }

    public DecryptingCursor query(String table, String[] columns, String selection, List<ColumnValue> selectionArgs,
                                  String groupBy, String having, String orderBy, String limit) {
        return (DecryptingCursor) new QueryTask(this, table, columns, selection, selectionArgs, groupBy, having,
                orderBy, limit).execute();
    }

    /** Inserts the row into the table; its row id, or -1 when it can't run (logged). */
    public synchronized long insert(String table, android.content.ContentValues values) {
        openDatabase();
        try {
            if (isDatabaseOpen()) {
                return sqliteDatabase.insertOrThrow(table, null, values);
            }
            logOperationFailed("DB insertion failed");
        } catch (Exception e) {
            logOperationFailed("DB insertion failed due to: " + e.getMessage());
        }
        return -1;
    }

    /** Deletes the rows of the table the where clause selects (all with none); 0 when it can't run (logged). */
    public synchronized int delete(String table, String whereClause, List<ColumnValue> whereArgs) {
        openDatabase();
        try {
            if (isDatabaseOpen()) {
                return sqliteDatabase.delete(table, whereClause, ColumnValue.toStringArray(whereArgs));
            }
            logOperationFailed("DB deletion failed");
        } catch (Exception e) {
            logOperationFailed("DB deletion failed due to: " + e.getMessage());
        }
        return 0;
    }
}
