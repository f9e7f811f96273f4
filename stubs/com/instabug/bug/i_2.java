/*
 * Stand-in for com.instabug.bug.i_2, an R8-merged name of the bug-report SDK (not served, in no file): of its kinds,
 * the APM database's transaction runner (`k`: an action run in a transaction on the APM's database, its result, or
 * the fallback when it gives none or fails).
 */
package com.instabug.bug;

import app.action.Action2;
import app.handler.SqlDatabase;
import com.instabug.apm.di.f_2;
import database.DatabaseProvider;

public final class i_2 {

    public Object k(Action2 action, Object fallback) {
        DatabaseProvider provider = f_2.n();
        SqlDatabase database = provider != null ? provider.getDatabase() : null;
        if (database != null) {
            database.beginTransaction();
        }
        try {
            Object result = action.execute();
            if (database != null) {
                database.setTransactionSuccessful();
            }
            return result != null ? result : fallback;
        } catch (Exception e) {
            return fallback;
        } finally {
            if (database != null) {
                database.endTransaction();
            }
        }
    }
}
