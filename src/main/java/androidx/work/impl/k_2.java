/*
 * Room migration from schema 7 to 8 that indexes workspec by period_start_time; IF NOT EXISTS
 * keeps the step from failing when the index already exists.
 */
package androidx.work.impl;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class k_2 extends Migration {
    public static final k_2 a = new k_2();

    public k_2() {
        super(7, 8);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        ((FrameworkSQLiteDatabase) db).execSQL("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ");
    }
}
