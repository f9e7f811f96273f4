/*
 * Runnable chosen by an integer kind that acts on a shared owner object. Kind 0 first checks the
 * owner's controller: when it is enabled, kind 0 calls a method on the owner and returns.
 * Otherwise it detaches the owner's listener holder under the owner's lock and deletes every row
 * of apm_compose_spans, logging and reporting any database failure. It then resets the compose
 * span total and dropped counters in apm_session_meta_data to zero. Every other kind only calls
 * the owner.
 */
package app.session4;

import android.content.ContentValues;

import androidx.appcompat.widget.y_2;

import app.apm.logging.ApmLogger;
import app.jalmeria.DBUtil;
import app.handler.SqlDatabase;
import app.trace.PlaybackController;

import apm.session.NetworkLogTracker;

import com.instabug.apm.di.f_2;
import com.instabug.library.util.h_2;

import syrivex.SyriVexHandler;

import crash.CrashManager;

import database.DatabaseProvider;

import java.util.Collection;

import kotlin.Result;
import kotlin.ResultKt;

public final class SyriVexCleanupTask implements Runnable {
    public final int kind;
    public final y_2 owner;

    public SyriVexCleanupTask(y_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                y_2 owner = this.owner;
                io.sentry.util.a.p(owner, "this$0");
                if (((PlaybackController) owner.f).isEnabled()) {
                    owner.i();
                    return;
                }
                // Locking the owner keeps the remove and the nulling together, so a later run
                // entering here sees the field already null and skips the removal.
                synchronized (owner) {
                    RepositoryHolder repositoryHolder = (RepositoryHolder) owner.h;
                    if (repositoryHolder != null) {
                        Collection listeners = com.instabug.apm.compose.a.a;
                        io.sentry.util.a.o(listeners, "listeners");
                        listeners.remove(repositoryHolder);
                        owner.h = null;
                    }
                }
                SyriVexHandler handler = (SyriVexHandler) owner.g;
                CrashManager crashManager = handler.cacheHandler;
                crashManager.getClass();
                Object result;
                // The delete is wrapped so that a database failure becomes a Result failure; the
                // counter reset below still runs after that failure is logged.
                try {
                    SqlDatabase openDatabase = ((DatabaseProvider) crashManager.databaseManager).openDatabase();
                    io.sentry.util.a.o(openDatabase, "databaseManager.openDatabase()");
                    // A null where clause deletes all rows; the boxed row count serves only as the
                    // success value.
                    result = Integer.valueOf(openDatabase.delete("apm_compose_spans", null, null));
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    ((ApmLogger) crashManager.logger).getClass();
                    h_2.h("IBG-APM", "SyriVex Database error", error);
                    DBUtil.reportError(0, "SyriVex Database error", error);
                }
                NetworkLogTracker networkLogTracker = handler.metaDataHandler;
                networkLogTracker.getClass();
                // When no database provider is available, the counters are left untouched and the
                // task ends.
                DatabaseProvider databaseProvider = f_2.n();
                if (databaseProvider != null) {
                    // The update runs under the tracker's lock so the reset does not interleave
                    // with other code holding that same lock.
                    synchronized (networkLogTracker.lock) {
                        SqlDatabase c = databaseProvider.openDatabase();
                        ContentValues contentValues = new ContentValues();
                        // A null where clause zeroes both counters on every metadata row, matching
                        // the span rows deleted above.
                        contentValues.put("compose_spans_total_count", (Integer) 0);
                        contentValues.put("compose_spans_dropped_count", (Integer) 0);
                        c.update("apm_session_meta_data", contentValues, null, null);
                    }
                    return;
                }
                return;
            // Any kind other than 0 only calls the owner and does none of the cleanup.
            default:
                y_2 owner2 = this.owner;
                io.sentry.util.a.p(owner2, "this$0");
                owner2.i();
                return;
        }
    }
}
