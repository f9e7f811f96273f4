/*
 * Stand-in for com.instabug.bug.i_2, an R8-merged name of the bug-report SDK (not served, in no file): of its kinds,
 * the APM database's transaction runner (`k`: an action run in a transaction on the APM's database, its result, or
 * the fallback when it gives none or fails); made with a target and kind 18, the announcements' fetch answer handed to
 * its manager (app/announcements/AnnouncementManager: the announcements fetched, or why the fetch failed).
 */
package com.instabug.bug;

import app.action.Action2;
import app.handler.SqlDatabase;
import com.instabug.apm.di.f_2;
import database.DatabaseProvider;

public final class i_2 {
    private final Object target;
    private final int kind;

    public i_2() {
        this(null, -1);
    }

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onAnnouncementsFetched(java.util.List<com.instabug.survey.announcements.models.a> announcements) {
        if (kind == 18) {
            ((app.announcements.AnnouncementManager) target).onFetchSucceeded(announcements);
        }
    }

    public void onAnnouncementsFailed(Throwable error) {
        if (kind == 18) {
            ((app.announcements.AnnouncementManager) target).onFetchFailed(error);
        }
    }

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
