/*
 * Holds the DatabaseManager singleton that CustomTracesCache uses for the custom_traces_attributes
 * table.
 */
package fendavia;

import database.DatabaseManager;

public final class AttributesDbHelper {

    public final DatabaseManager database;

    public AttributesDbHelper() {
        DatabaseManager database = DatabaseManager.getInstance();
        this.database = database;
    }
}
