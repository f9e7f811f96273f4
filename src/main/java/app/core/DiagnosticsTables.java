/*
 * Defines the diagnostics schema: five tables for event counters, custom traces with their
 * attributes, and non-fatal errors with their occurrences. Each statement uses IF NOT EXISTS, so
 * running createTables on an existing schema changes nothing. resetDatabase drops each listed
 * table and then builds the schema again.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import collections.CollectionUtils;

public abstract class DiagnosticsTables {
    /**
     * resetDatabase drops exactly these names, so a table added to createTables but left out of
     * this list would keep its rows through a reset.
     */
    public static final List tableNames = CollectionUtils.listOf(
            new String[]{
                    "sdk_events", "diagnostics_custom_traces",
                    "custom_traces_attributes", "non_fatal",
                    "non_fatal_occurrence"
            });

    /** Creates the tables that are missing; an attribute row goes with the trace it belongs to. */
    public static void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS sdk_events ( key TEXT PRIMARY KEY, count INTEGER DEFAULT 0 )");
        db.execSQL("CREATE TABLE IF NOT EXISTS diagnostics_custom_traces ( trace_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name TEXT, start_time INTEGER, duration INTEGER, started_on_bg INTEGER, ended_on_bg INTEGER )");
        db.execSQL("CREATE TABLE IF NOT EXISTS custom_traces_attributes ( trace_id INTEGER, attribute_key TEXT,"
                + " attribute_value TEXT, FOREIGN KEY(trace_id) REFERENCES diagnostics_custom_traces(trace_id) ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS non_fatal ( id INTEGER PRIMARY KEY AUTOINCREMENT, exception_type TEXT,"
                + " declaring_class TEXT, file_name TEXT, method_name TEXT, line_number INTEGER, message TEXT,"
                + " stackTrace TEXT, priority INTEGER )");
        // Deleting a non_fatal row removes its occurrence rows only while foreign keys are on,
        // which the helper's onConfigure ensures.
        db.execSQL("CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( non_fatal_id INTEGER, state_file TEXT,"
                + " reported_at INTEGER, FOREIGN KEY(non_fatal_id) REFERENCES non_fatal(id) ON DELETE CASCADE )");
    }

    /** Drops every table and creates them again, empty. */
    public static void resetDatabase(SQLiteDatabase db) {
        for (Object table : tableNames) {
            // IF EXISTS lets a reset run over a partly built schema, such as one left by a failed
            // migration.
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        createTables(db);
    }
}
