/*
 * Room migration from schema 12 to 13 that backfills nulls in workspec, setting
 * required_network_type to 0 and content_uri_triggers to an empty blob; the cast requires db to be
 * a FrameworkSQLiteDatabase.
 */
package androidx.work.impl;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class e_2 extends Migration {
    public static final e_2 a = new e_2();

    public e_2() {
        super(12, 13);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) db;
        database.execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        database.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}
