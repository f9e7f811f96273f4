/*
 * Room migration from schema 8 to 9 that adds run_in_foreground to workspec; existing rows receive
 * the NOT NULL default of 0, and a holds a shared instance.
 */
package androidx.work.impl;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class l_2 extends Migration {
    public static final l_2 a = new l_2();

    public l_2() {
        super(8, 9);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        ((FrameworkSQLiteDatabase) db).execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }
}
