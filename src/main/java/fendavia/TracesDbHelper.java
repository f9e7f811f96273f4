/*
 * Holds the DatabaseManager singleton that CustomTracesCache uses for diagnostics_custom_traces.
 */
package fendavia;

import database.DatabaseManager;

public final class TracesDbHelper {

    public final DatabaseManager database;

    public TracesDbHelper() {
        DatabaseManager database = DatabaseManager.getInstance();
        this.database = database;
    }
}
