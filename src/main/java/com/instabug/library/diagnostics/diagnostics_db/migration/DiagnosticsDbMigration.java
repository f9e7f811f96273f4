/*
 * Migration to version 3 of the diagnostics database. migrate runs a single
 * DiagnosticsDbMigrationStep built from this instance. getNextMigration returns a
 * NextDiagnosticsDbMigration that wraps the same SQLiteDatabase.
 */
package com.instabug.library.diagnostics.diagnostics_db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.internal.storage.cache.dbv2.migration.DbMigration;

import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticsDbMigration extends DbMigration {
    public final SQLiteDatabase database;

    public DiagnosticsDbMigration(SQLiteDatabase db) {
        super(db);
        // A null db is rejected with Kotlin's null-parameter exception, but only after super(db)
        // has already received it.
        Intrinsics.checkNotNullParameter(db, "db");
        this.database = db;
    }

    @Override
    public final int getVersion() {
        return 3;
    }

    @Override
    public final DbMigration getNextMigration() {
        SQLiteDatabase newDbWrapper = this.database;
        return new NextDiagnosticsDbMigration(newDbWrapper);
    }

    @Override
    public final void migrate() {
        runStep(new DiagnosticsDbMigrationStep(this));
    }
}
