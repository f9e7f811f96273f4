/*
 * Opens the SQLite file plann.db, which holds one key/value table, and fills it from
 * AppPreferences the first time the file is created. SQLiteOpenHelper calls onCreate only when the
 * file does not exist yet. It creates the table and inserts six rows: five string keys copied from
 * preferences, each defaulting to an empty string, plus an isAlbumCreated flag stored as text. The
 * version stays at 1 and onUpgrade is empty, so an existing file is never changed here.
 * KeyValueHelper uses this file for its "old" values.
 */
package com.symero.planyourgramScheduler.dataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.grandcentrix.tray.AppPreferences;

public class DBHelper extends SQLiteOpenHelper {
    private Context context;

    public static final String TABLE_NAME ="key_values";

    /**
     * input_key is the primary key, so each key has at most one row; input_value is not null, so a
     * null value cannot be stored.
     */
    public static final String TABLE_SCHEMA =
            "create table " + TABLE_NAME + " (input_key text primary key not null, input_value text not null);";

    SQLiteDatabase sqLiteDatabase;

    /**
     * Raising this number would route existing installs into onUpgrade, which does nothing, so the
     * table would not be altered.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "plann.db";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs lazily on the first getWritableDatabase or getReadableDatabase call, so
        // the stored context must still be usable at that moment.
        AppPreferences appPreferences = new AppPreferences(context);
        final String CREATE_TABLE = TABLE_SCHEMA;
        String default_value = "";

        db.execSQL(CREATE_TABLE);

        default_value = appPreferences.getString("dataholderImages", "");
        ContentValues cv = new ContentValues();
        cv.put(KeyValueHelper.COLUMN_NAME_INPUT_KEY, "dataholderImages");
        cv.put(KeyValueHelper.COLUMN_NAME_INPUT_VALUE, default_value);
        // SQLiteDatabase.insert returns -1 instead of throwing on a conflict; here the table was
        // just created, so each of these keys is new.
        db.insert(KeyValueHelper.TABLE_NAME, null, cv);

        default_value = appPreferences.getString("dataholderKeys", "");
        cv = new ContentValues();
        cv.put(KeyValueHelper.COLUMN_NAME_INPUT_KEY, "dataholderKeys");
        cv.put(KeyValueHelper.COLUMN_NAME_INPUT_VALUE, default_value);
        db.insert(KeyValueHelper.TABLE_NAME, null, cv);

        default_value = appPreferences.getString("dataholderItems", "");
        cv = new ContentValues();
        cv.put(KeyValueHelper.COLUMN_NAME_INPUT_KEY, "dataholderItems");
        cv.put(KeyValueHelper.COLUMN_NAME_INPUT_VALUE, default_value);
        db.insert(KeyValueHelper.TABLE_NAME, null, cv);

        default_value = appPreferences.getString("FeedTitle", "");
        cv = new ContentValues();
        cv.put(KeyValueHelper.COLUMN_NAME_INPUT_KEY, "FeedTitle");
        cv.put(KeyValueHelper.COLUMN_NAME_INPUT_VALUE, default_value);
        db.insert(KeyValueHelper.TABLE_NAME, null, cv);


        default_value = appPreferences.getString("hashtags", "");
        cv = new ContentValues();
        cv.put(KeyValueHelper.COLUMN_NAME_INPUT_KEY, "hashtags");
        cv.put(KeyValueHelper.COLUMN_NAME_INPUT_VALUE, default_value);
        db.insert(KeyValueHelper.TABLE_NAME, null, cv);


        // The boolean is stored as the text "1" or "0" (true gives '1'), so readers must compare
        // against those strings.
        boolean value = appPreferences.getBoolean("isAlbumCreated", false);
        String sql = "insert into " + KeyValueHelper.TABLE_NAME + " (" +
                KeyValueHelper.COLUMN_NAME_INPUT_KEY + ", " +
                KeyValueHelper.COLUMN_NAME_INPUT_VALUE + ") "+
                "values ('isAlbumCreated', '" + (value ? "1" : "0") + "');";

        // Only constant names and "1" or "0" are put into this SQL string, so no outside value
        // reaches the statement.
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
