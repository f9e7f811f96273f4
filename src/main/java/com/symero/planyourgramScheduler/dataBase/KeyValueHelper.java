/*
 * Reads, updates and deletes string values by key in the key_values table. The "current" methods
 * go to plann_that.db and the "old" ones to plann.db. The constructor opens writable handles on
 * both files, which runs each helper's first-time seeding, so the same six keys start out in both.
 * The setters only update rows that already exist: an unknown or deleted key changes nothing and
 * no row is added. Neither handle is closed by this class.
 */
package com.symero.planyourgramScheduler.dataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Key-value access over two databases. Current values are in plann_that.db (PlannThatDBHelper), and "old"
 * values are in plann.db (DBHelper).
 */
public class KeyValueHelper {
    /**
     * Handle on plann.db, used only by the "Old" methods.
     */
    private SQLiteDatabase db;
    /**
     * Handle on plann_that.db, used by getValueByKey, setValueByKey and deleteValueByKey.
     */
    private SQLiteDatabase newDb;

    public static final String TABLE_NAME ="key_values";

    public static final String TABLE_SCHEMA =
            "create table " + TABLE_NAME + " (input_key text primary key not null, input_value text not null);";


    public static final String COLUMN_NAME_INPUT_KEY = "input_key";
    public static final String COLUMN_NAME_INPUT_VALUE = "input_value";

    public KeyValueHelper(Context context) {
        // Opening each writable database may create its file and run onCreate right here, copying
        // values from AppPreferences.
        this.db = new DBHelper(context).getWritableDatabase();
        this.newDb = new PlannThatDBHelper(context).getWritableDatabase();
    }
    /**
     * Reads the current value for key, or "" when the key is absent. The cursor is closed before returning.
     */
    public String getValueByKey(String key) {
        String value = "";

        String[] projection = {COLUMN_NAME_INPUT_KEY, COLUMN_NAME_INPUT_VALUE};
        String selection = COLUMN_NAME_INPUT_KEY + " = ?";
        String[] selectionArgs = {key};
        // The primary key already allows at most one row per key; the limit just stops the search
        // early.
        String limit = "1";
        Cursor cursor = newDb.query(TABLE_NAME, projection, selection, selectionArgs, null, null, null, limit);

        // A missing key and a stored empty string both give "", so callers cannot tell them apart.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            value = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_INPUT_VALUE));
        }
        cursor.close();

        return value;
    }


    /**
     * Same lookup as getValueByKey, but against plann.db.
     */
    public String getOldValueByKey(String key) {
        String value = "";

        String[] projection = {COLUMN_NAME_INPUT_KEY, COLUMN_NAME_INPUT_VALUE};
        String selection = COLUMN_NAME_INPUT_KEY + " = ?";
        String[] selectionArgs = {key};
        String limit = "1";
        Cursor cursor = db.query(TABLE_NAME, projection, selection, selectionArgs, null, null, null, limit);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            value = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_INPUT_VALUE));
        }
        cursor.close();

        return value;
    }


    /**
     * Returns the number of rows changed in plann.db, 0 or 1 because of the primary key.
     */
    public int setOLdValueByKey(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_INPUT_VALUE, value);

        String selection = COLUMN_NAME_INPUT_KEY + " = ?";
        String[] selectionArgs = {key};
        return db.update(TABLE_NAME, values, selection, selectionArgs);
    }


    /**
     * After seeding, setValueByKey("FeedTitle", "x") returns 1, while a key that was never seeded
     * returns 0 and is not created.
     */
    public int setValueByKey(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_INPUT_VALUE, value);

        String selection = COLUMN_NAME_INPUT_KEY + " = ?";
        String[] selectionArgs = {key};
        return newDb.update(TABLE_NAME, values, selection, selectionArgs);
    }


    /**
     * Removes the row only from plann_that.db and returns 0 or 1; later setValueByKey calls for
     * that key will then update nothing.
     */
    public int deleteValueByKey(String key) {
        String selection = COLUMN_NAME_INPUT_KEY + " = ?";
        String[] selectionArgs = {key};
        return newDb.delete(TABLE_NAME, selection, selectionArgs);
    }
}
