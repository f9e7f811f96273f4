/*
 * Stand-in for com.instabug.bug.i_2, an R8-merged name of the bug-report SDK (not served, in no file): of its kinds,
 * the APM database's transaction runner (`k`: an action run in a transaction on the APM's database, its result, or
 * the fallback when it gives none or fails); made with an owner and a kind, 18, the announcements' fetch answer handed
 * to its manager (app/announcements/AnnouncementManager: the announcements fetched, or why the fetch failed), and a
 * consumer: 3, a configuration change handed to the screen recording button (app.capture.ScreenRecordingFabController):
 * turned, it is taken off and shown again on the current activity. Made as (16, 0), a mapper's runner (its name in
 * c, app.support.ConfigParsingTask's sessions configuration): k runs the action, its result or the fallback when it
 * gives none or fails, with no database.
 */
package com.instabug.bug;

import app.action.ReturnableAction;
import app.handler.SqlDatabase;
import com.instabug.apm.di.f_2;
import database.DatabaseProvider;

public final class i_2 implements app.util.functional.ConsumerCallback {
    private final Object owner;
    private final int kind;
    public Object c;

    public i_2() {
        this(null, -1);
    }

    public i_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onAnnouncementsFetched(java.util.List<com.instabug.survey.announcements.models.a> announcements) {
        if (kind == 18) {
            ((app.announcements.AnnouncementManager) owner).onFetchSucceeded(announcements);
        }
    }

    public void onAnnouncementsFailed(Throwable error) {
        if (kind == 18) {
            ((app.announcements.AnnouncementManager) owner).onFetchFailed(error);
        }
    }

    @Override
    public void accept(Object value) {
        if (kind == 3) {
            app.capture.ScreenRecordingFabController controller = (app.capture.ScreenRecordingFabController) owner;
            android.content.res.Configuration configuration = (android.content.res.Configuration) value;
            if (configuration.orientation != controller.orientation) {
                controller.releaseViews();
                controller.onDestroy();
            }
        }
    }

    public i_2(int kind, int unused) {
        this(null, kind);
    }

    public Object k(ReturnableAction action, Object fallback) {
        if (kind == 16) {
            try {
                Object result = action.execute();
                return result != null ? result : fallback;
            } catch (Exception e) {
                return fallback;
            }
        }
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
