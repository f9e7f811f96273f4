/*
 * Room migration from schema 4 to 5 that adds two content-trigger delay columns to workspec; since
 * both are NOT NULL, SQLite fills every existing row with the DEFAULT of -1.
 */
package androidx.work.impl;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class i_2 extends Migration {
    public static final i_2 a = new i_2();

    public i_2() {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) db;
        database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
    }
}
