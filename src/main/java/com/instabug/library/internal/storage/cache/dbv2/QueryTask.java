/*
 * A deferred query against a CacheDatabase. The constructor only stores the parts of the query.
 * execute opens the database, runs the query and returns a DecryptingCursor over the rows, or null
 * when the database is not open or the query throws.
 */
package com.instabug.library.internal.storage.cache.dbv2;

import java.util.Arrays;
import java.util.List;

import app.jalmeria.DBUtil;

import tasks.Task2;

public final class QueryTask implements Task2 {
    public final String[] columns;
    public final CacheDatabase database;
    public final String groupBy;
    public final String having;
    public final String limit;
    public final String orderBy;
    public final String selection;
    /**
     * Bound arguments. toStringArray turns them into strings when execute runs, encrypting non-raw
     * ones; a null list becomes an empty array.
     */
    public final List<ColumnValue> selectionArgs;
    public final String table;

    public QueryTask(CacheDatabase cacheDatabase, String table, String[] columns, String selection, List<ColumnValue> selectionArgs, String groupBy, String having, String orderBy, String limit) {
        this.database = cacheDatabase;
        this.table = table;
        this.columns = columns;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    @Override
    public final Object execute() {
        String failureMessage = "DB query failed";
        DecryptingCursor decryptingCursor = null;
        // openDatabase is called before the try block, so an exception it throws is not caught
        // here and reaches the caller.
        this.database.openDatabase();
        try {
            if (this.database.isDatabaseOpen()) {
                // The cursor is handed back open. The caller owns it and must close it, which also
                // closes the underlying SQLite cursor.
                decryptingCursor = new DecryptingCursor(this.database.sqliteDatabase.query(this.table, this.columns, this.selection, ColumnValue.toStringArray(this.selectionArgs), this.groupBy, this.having, this.orderBy, this.limit));
            } else {
                this.database.logOperationFailed(failureMessage);
            }
        } catch (Exception e) {
            DBUtil.log(0, "DB query failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            this.database.logOperationFailed("DB query failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
        } catch (OutOfMemoryError error) {
            DBUtil.log(0, "DB query failed: " + error.getMessage() + Arrays.toString(error.getStackTrace()), error);
            this.database.logOperationFailed("DB query failed due to: " + error.getMessage() + Arrays.toString(error.getStackTrace()));
        }
        // Null means the query did not run or failed, so callers must check for it before reading
        // rows.
        return decryptingCursor;
    }
}
