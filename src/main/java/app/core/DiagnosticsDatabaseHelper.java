/*
 * Opens the diagnostics SQLite database ibg_diagnostics.db at schema version 3, with
 * DiagnosticsTables supplying the table definitions. A fresh database gets its tables created. An
 * older one is migrated from its stored version, and a migration that throws leaves an emptied,
 * rebuilt schema. A newer stored version is reset the same way.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.instabug.library.diagnostics.diagnostics_db.migration.DiagnosticsDbMigration;

import app.jalmeria.DBUtil;

public final class DiagnosticsDatabaseHelper extends SQLiteOpenHelper {

    public DiagnosticsDatabaseHelper(Context context) {
        super(
                context,
                "ibg_diagnostics.db",
                null,
                3
        );
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Runs on every connection before onCreate or onUpgrade, so the ON DELETE CASCADE clauses
        // in both child tables take effect.
        if (db != null) db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DiagnosticsTables.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db == null) return;

        try {
            DiagnosticsDbMigration migration = new DiagnosticsDbMigration(db);
            migration.migrate(oldVersion);
        } catch (Throwable throwable) {
            DiagnosticsTables.resetDatabase(db);
            DBUtil.logError(0, "Couldn't run migration on DB version " + oldVersion, throwable);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DiagnosticsTables.resetDatabase(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
