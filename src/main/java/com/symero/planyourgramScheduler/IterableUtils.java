package com.symero.planyourgramScheduler;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Helpers the generated schema and migration code calls.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** Runs each statement on the database, in order. */
    public static void executeAll(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }

    public static void execute(SupportSQLiteDatabase db, String... statements) {
        executeAll(db, statements);
    }

    public static void execAll(SupportSQLiteDatabase db, String... statements) {
        executeAll(db, statements);
    }
}
