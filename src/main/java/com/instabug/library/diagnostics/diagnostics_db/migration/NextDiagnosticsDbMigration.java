package com.instabug.library.diagnostics.diagnostics_db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.internal.storage.cache.dbv2.migration.DbMigration;

/**
 * The link after version 3, the diagnostics database's current version: the chain's end, with no
 * schema change of its own.
 */
public final class NextDiagnosticsDbMigration extends DbMigration {

    public NextDiagnosticsDbMigration(SQLiteDatabase db) {
        super(db);
    }

    @Override
    public int getVersion() {
        return 4;
    }

    @Override
    public DbMigration getNextMigration() {
        return null;
    }

    @Override
    public void migrate() {
    }
}
