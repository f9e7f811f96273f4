/*
 * Forwards each call to the wrapped SQLiteDatabase, filling in defaults where the signatures
 * differ: query passes no grouping or having, and insert no null column hack. countEntries and
 * execute are other names for countRows and execSQL. Transactions keep the platform's order:
 * beginTransaction, then setTransactionSuccessful once the work succeeded, then endTransaction.
 */
package app.handler;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/**
 * The SDK's handle on one of its opened databases ({@link database.DatabaseProvider#openDatabase()}): each call goes to
 * the SQLite database it wraps. A delete takes its arguments before its where clause.
 */
public final class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * groupBy and having go as null, so this call never groups rows.
     */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public long insert(String table, ContentValues values) {
        // With a null nullColumnHack, empty values cannot form a valid insert; the platform
        // returns -1 on any error instead of a row ID.
        return database.insert(table, null, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String[] whereArgs, String whereClause) {
        return database.delete(table, whereClause, whereArgs);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execute(String sql) {
        database.execSQL(sql);
    }

    public long countRows(String table) {
        // Counts all rows of the table, with no selection applied.
        return DatabaseUtils.queryNumEntries(database, table);
    }

    public long countEntries(String table) {
        return countRows(table);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    /**
     * Must follow each beginTransaction; if setTransactionSuccessful was not called first, the
     * work since begin is rolled back rather than committed.
     */
    public void endTransaction() {
        database.endTransaction();
    }
}
