/*
 * Opens the SQLite file plann_that.db with the same key/value table as plann.db and fills it from
 * AppPreferences when the file is first created. onCreate creates the table and inserts five
 * string entries copied from preferences, using an empty string when one is missing, plus the
 * isAlbumCreated flag as "1" or "0". With the version fixed at 1 and an empty onUpgrade, an
 * existing file keeps its schema and rows. KeyValueHelper reads and writes this file as its
 * current store.
 */
package com.symero.planyourgramScheduler.dataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.grandcentrix.tray.AppPreferences;

public class PlannThatDBHelper extends SQLiteOpenHelper {
    private Context context;

    public static final String TABLE_NAME ="key_values";

    /**
     * Same schema as plann.db, so values can move between the two files key for key.
     */
    public static final String TABLE_SCHEMA =
            "create table " + TABLE_NAME + " (input_key text primary key not null, input_value text not null);";

    /**
     * A higher number would send existing files to the empty onUpgrade, leaving their tables as
     * they are.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "plann_that.db";

    public PlannThatDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Preferences are read only here, so changes made to them after the file exists are not
        // copied in again.
        AppPreferences appPreferences = new AppPreferences(context);
        final String CREATE_TABLE = TABLE_SCHEMA;
        String default_value = "";

        db.execSQL(CREATE_TABLE);

        default_value = appPreferences.getString("dataholderImages", "");
        ContentValues cv = new ContentValues();
        cv.put(KeyValueHelper.COLUMN_NAME_INPUT_KEY, "dataholderImages");
        cv.put(KeyValueHelper.COLUMN_NAME_INPUT_VALUE, default_value);
        // The six seeded keys are the only rows KeyValueHelper's setters can change, since updates
        // never insert.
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

        // A missing preference gives false, which is stored as '0'.
        boolean value = appPreferences.getBoolean("isAlbumCreated", false);
        String sql = "insert into " + KeyValueHelper.TABLE_NAME + " (" +
                KeyValueHelper.COLUMN_NAME_INPUT_KEY + ", " +
                KeyValueHelper.COLUMN_NAME_INPUT_VALUE + ") "+
                "values ('isAlbumCreated', '" + (value ? "1" : "0") + "');";

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
