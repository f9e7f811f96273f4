/*
 * Holds the current APM session state and performs upkeep on stored sessions. The constructor
 * keeps its collaborators and creates a dedicated sync-Executor while holding nested class locks.
 * recordDroppedSessions trims stored sessions to a limit read from preferences and adds the number
 * removed to a running total kept in preferences, and clearSyncStatus deletes session rows whose
 * sync_status is 0.
 */
package app.session2;

import android.content.SharedPreferences;

import com.instabug.apm.di.f_2;
import com.instabug.bug.i_2;

import java.util.concurrent.Executor;

import apmconfig.ApmConfiguration;
import apmconfig.ApmConfigurationProvider;
import apmmodel.ApmSession;
import app.session.SessionData;
import apm.session.SessionTrimTask;
import clock.SessionClock;
import database.DatabaseProvider;
import app.handler.SqlDatabase;
import sessiondb.SessionDbHelper;
import timing.TimeProvider;

public final class SessionStoreManager implements SessionStoreApi, SessionClock {

    public volatile ApmSession session;
    // The current session's data and the one cached before it, which app flows are stamped with.
    public volatile SessionData currentSession;
    public volatile SessionData cachedSession;
    public Runnable syncTask;
    public final ApmConfiguration configStore;
    public final ApmConfigurationProvider prefsStore;
    public final SessionDbHelper sessionRepository;
    public final com.instabug.bug.i_2 taskRunner;
    public final Executor syncExecutor;
    public final TimeProvider timeProvider;

    public SessionStoreManager(
            ApmConfigurationProvider configStore,
            ApmConfigurationProvider prefsStore,
            SessionDbHelper sessionRepository,
            com.instabug.bug.i_2 taskRunner,
            TimeProvider timeProvider
    ) {
        this.configStore = configStore;
        this.prefsStore = prefsStore;
        this.sessionRepository = sessionRepository;
        this.taskRunner = taskRunner;
        this.timeProvider = timeProvider;
        synchronized (f_2.class) {
            int ignored = com.instabug.library.util.threading.d_2.e;
            synchronized (com.instabug.library.util.threading.d_2.class) {
                this.syncExecutor = com.instabug.library.util.threading.d_2.j("sync-Executor");
            }
        }
    }

    @Override
    public final synchronized ApmSession getSession() {
        return session;
    }

    public final SessionData getCurrentSession() {
        return currentSession;
    }

    /**
     * Does nothing unless both stores are present and SESSION_STORE_LIMIT_ENABLED is true. The
     * dropped count comes from running SessionTrimTask with SESSION_STORE_LIMIT (300 when no
     * preferences exist) through the repository's transactionRunner. A positive count is added to
     * the stored DROPPED_SESSION_COUNT_STORE_LIMIT, e.g. a stored 5 plus 3 newly dropped saves 8.
     */
    public final void recordDroppedSessions() {
        ApmConfiguration configuration;
        int droppedSessionsCount;
        if (prefsStore == null || (configuration = this.configStore) == null) {
            return;
        }
        // The cast requires configStore to be an ApmConfigurationProvider; any other
        // ApmConfiguration throws ClassCastException here.
        ApmConfigurationProvider configProvider = (ApmConfigurationProvider) configuration;
        SharedPreferences sharedPreferences = configProvider.preferences;
        boolean limitEnabled = sharedPreferences != null && sharedPreferences.getBoolean("SESSION_STORE_LIMIT_ENABLED", false);
        ApmConfigurationProvider droppedStore = this.prefsStore;
        if (limitEnabled) {
            SharedPreferences configPreferences = configProvider.preferences;
            int storeLimit = configPreferences != null ? configPreferences.getInt("SESSION_STORE_LIMIT", 300) : 300;
            droppedSessionsCount = ((Integer) ((i_2) sessionRepository.transactionRunner).k(new SessionTrimTask(storeLimit), 0)).intValue();
            if (droppedSessionsCount > 0) {
                int totalDropped = (droppedStore.preferences != null ? droppedStore.preferences.getInt("DROPPED_SESSION_COUNT_STORE_LIMIT", 0) : 0) + droppedSessionsCount;
                if (droppedStore.editor != null) {
                    // apply() writes asynchronously; with a null editor the new total is not
                    // saved.
                    droppedStore.editor.putInt("DROPPED_SESSION_COUNT_STORE_LIMIT", totalDropped).apply();
                }
            }
        }
    }

    /**
     * Deletes every row of apm_session_table whose sync_status equals 0, bound as the string "0";
     * when f_2.n() returns null nothing is deleted.
     */
    public final void clearSyncStatus() {
        SessionDbHelper repository = this.sessionRepository;
        repository.getClass();
        DatabaseProvider databaseProvider = f_2.n();
        if (databaseProvider != null) {
            SqlDatabase database = databaseProvider.getDatabase();
            database.delete("apm_session_table", new String[]{String.valueOf(0)}, "sync_status = ?");
            synchronized (database) {
            }
        }
    }
}
