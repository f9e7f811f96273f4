/*
 * Stand-in for com.instabug.library.internal.sharedpreferences.PreferenceMigrator (in no file, not served): a step
 * of the bug-report SDK's storage migration, run on its database.
 */
package com.instabug.library.internal.sharedpreferences;

import android.database.sqlite.SQLiteDatabase;

public interface PreferenceMigrator {
    void migrate(SQLiteDatabase database);
}
