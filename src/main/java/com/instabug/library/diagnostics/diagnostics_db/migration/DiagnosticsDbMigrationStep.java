package com.instabug.library.diagnostics.diagnostics_db.migration;

import app.core.DiagnosticsTables;

/**
 * The diagnostics database's step to version 3: the tables an older database lacks are made; the
 * tables it has keep their rows.
 */
public final class DiagnosticsDbMigrationStep implements Runnable {
    public final DiagnosticsDbMigration migration;

    public DiagnosticsDbMigrationStep(DiagnosticsDbMigration migration) {
        this.migration = migration;
    }

    @Override
    public void run() {
        DiagnosticsTables.createTables(migration.database);
    }
}
