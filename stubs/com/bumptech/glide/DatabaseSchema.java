/*
 * Stand-in for com.bumptech.glide.DatabaseSchema (the bug-report SDK's schema helper relocated under Glide's package
 * by R8; in no file, not in Glide): whether a table of a database has a column.
 */
package com.bumptech.glide;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseSchema {
    private DatabaseSchema() {
    }

    public static boolean columnExists(String table, String column, SQLiteDatabase database) {
        try (Cursor cursor = database.query(table, null, null, null, null, null, null, "0")) {
            return cursor.getColumnIndex(column) != -1;
        }
    }
}
