package androidx.work.impl;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import dbmigration.VersionMigration;
import dbsupport.SqlDatabase;

public final class k_2 extends VersionMigration {
    public static final k_2 a = new k_2();

    public k_2() {
        super(7, 8);
    }

    /**
     * IF NOT EXISTS makes this a no-op when the index already exists.
     */
    @Override
    public final void migrate(SqlDatabase db) {
        ((FrameworkSQLiteDatabase) db).execSQL("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ");
    }
}
