/*
 * Responds to a session change, given as a pair of the new session and an optional previous one.
 * It moves the current app launch's open flows onto the new session and prunes the previous
 * session's stored flows. With the flow feature enabled, it first stamps open flows that lack a
 * core session id with the current one. It then assigns every open flow of this launch to the new
 * session, and counts and records the previous session's flows. Finally it deletes all but the
 * newest configured maximum of them, recording and logging any drop. Each query or update catches
 * its own failure and logs it through the storage handler, so one failed step does not stop the
 * later ones.
 */
package app.flow2;

import android.content.ContentValues;
import android.database.Cursor;

import app.apm.logging.ApmLogger;
import app.apm.sessions.AppFlowTaskQueue;
import app.handler.SqlDatabase;
import app.flowevents.FlowEventHandler;
import app.session2.SessionStoreManager;
import apm.session.NetworkLogTracker;
import apm.session.SessionDbTask;
import app.session.SessionData;
import com.instabug.apm.appflow.handler.AppFlowDatabaseHandler;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.handler.AppFlowStateHandler;
import com.instabug.apm.appflow.handler.AppFlowStorage;
import config.ConfigPair;
import flowsettings.FlowConfig;
import flowsettings.FlowConfigSource;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import session.Session;
import sessiondb.SessionDbHelper;
import sessionsync.SyncTrigger;

/**
 * Callback fed a Kotlin Pair of sessions. handler must be an AppFlowStateHandler and featureCheck
 * a FlowConfig, because invoke casts both.
 */
public final class SessionFlowMigrator implements Callback {

    public final AppFlowHandler handler;
    /**
     * Outer switch: when it reports disabled, invoke does nothing at all, including the sync check
     * at the end.
     */
    public final FlowConfigSource featureCheck;
    /**
     * May be null; it is checked before being cast to AppFlowTaskQueue.
     */
    public final FlowEventHandler sessionStatus;
    public final SyncTrigger syncTrigger;

    public SessionFlowMigrator(AppFlowHandler handler, FlowConfigSource featureCheck, FlowEventHandler sessionStatus, SyncTrigger syncTrigger) {
        this.handler = handler;
        this.featureCheck = featureCheck;
        this.sessionStatus = sessionStatus;
        this.syncTrigger = syncTrigger;
    }

    @Override
    public final Object invoke(Object sessionsObject) {
        // First is the new session and is dereferenced without a check; second may be null.
        Pair<Session, Session> sessions = (Pair<Session, Session>) sessionsObject;
        if (!((FlowConfig) featureCheck).isEnabled()) {
            sessions = null;
        }
        if (sessions != null) {
            // migrate flows
            Session previousSession;
            // previousSessionId is null when the pair carries no previous session, which triggers
            // the store lookup further down.
            Pair ids = new Pair<>(sessions.getFirst().getId(),
                    (previousSession = sessions.getSecond()) != null ? previousSession.getId() : null);
            String sessionId = (String) ids.component1();
            String previousSessionId = (String) ids.component2();
            AppFlowStateHandler stateHandler = (AppFlowStateHandler) this.handler;
            // Second switch, read from the state handler's own config, guarding the two migration
            // updates.
            AppFlowStateHandler enabledHandler = ((FlowConfig) stateHandler.featureFlags).isEnabled() ?
                    stateHandler : null;
            if (enabledHandler != null) {
                // The core session id comes from the clock's current session; without one, the
                // stamping update is skipped but migration still runs.
                SessionData currentSession = ((SessionStoreManager) stateHandler.clock).currentSession;
                String firstCoreSessionId;
                if (currentSession != null) {
                    firstCoreSessionId = currentSession.coreSessionId;
                } else {
                    firstCoreSessionId = null;
                }
                AppFlowStorage flowStorage = stateHandler.storage;
                if (firstCoreSessionId != null) {
                    String appLaunchId = stateHandler.getAppLaunchId();
                    AppFlowDatabaseHandler activeFlowsStorage = (AppFlowDatabaseHandler) flowStorage;
                    Object safeValue;
                    try {
                        SqlDatabase sqlDatabase = activeFlowsStorage.openDatabase();
                        ContentValues cv = new ContentValues();
                        // The where clause stamps only open flows of this launch whose
                        // first_core_session_id is still NULL, so flows already stamped keep their
                        // first core session.
                        cv.put("first_core_session_id", firstCoreSessionId);
                        //language=sql
                        safeValue = sqlDatabase.update("apm_flow", cv,
                                "first_core_session_id IS NULL AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                                new String[]{appLaunchId});
                    } catch (Throwable th) {
                        // A failure here is logged below and does not prevent the migration update
                        // that follows.
                        safeValue = ResultKt.createFailure(th);
                    }
                    Throwable error = safeValue instanceof Result.Failure ? ((Result.Failure) safeValue).exception : null;
                    if (error != null) {
                        activeFlowsStorage.logError("set active flows coreSessionId", error);
                    }
                    Integer noUpdates = 0;
                    ((Number) (safeValue instanceof Result.Failure ? noUpdates : safeValue)).intValue();
                }
                // Every open flow of this launch gets the new apm_session_id, overwriting any
                // earlier one, so still-running flows move into the new session.
                String migratingLaunchId = stateHandler.getAppLaunchId();
                AppFlowDatabaseHandler migratedFlowsStorage = (AppFlowDatabaseHandler) flowStorage;
                Object migrateResult;
                try {
                    SqlDatabase migrateDatabase = migratedFlowsStorage.openDatabase();
                    ContentValues sessionValues = new ContentValues();
                    sessionValues.put("apm_session_id", sessionId);
                    //language=sql
                    migrateResult = migrateDatabase.update("apm_flow", sessionValues,
                            "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0", new String[]{migratingLaunchId});
                } catch (Throwable th) {
                    migrateResult = ResultKt.createFailure(th);
                }
                Throwable migrateError = migrateResult instanceof Result.Failure ? ((Result.Failure) migrateResult).exception : null;
                if (migrateError != null) {
                    migratedFlowsStorage.logError("migrate app flows", migrateError);
                }
                Integer migrated = (Integer) (migrateResult instanceof Result.Failure ? null : migrateResult);
                if (migrated != null) {
                    migrated.intValue();
                }
            }
            // keep flows number
            FlowConfig featureFlags = (FlowConfig) stateHandler.featureFlags;
            // Same enabled test repeated for the counting and trimming block, which sits outside
            // the migration block.
            if ((featureFlags.isEnabled() ? stateHandler : null) != null) {
                // When the pair gave no previous session, one is looked up in the session store
                // instead.
                if (previousSessionId == null) {
                    SessionDbHelper sessionRepository = ((SessionStoreManager) stateHandler.clock).sessionRepository;
                    // The store's tasks take its logger; the lookup (kind 1) reads none.
                    SessionData storedSession = (SessionData) ((com.instabug.bug.i_2) sessionRepository.transactionRunner)
                            .k(new SessionDbTask(new ConfigPair(stateHandler.errorLogger), sessionId, 1), null);
                    if (storedSession != null) {
                        previousSessionId = storedSession.id;
                    } else {
                        previousSessionId = null;
                    }
                }
                // Without a previous session id, counting, tracking and trimming are all skipped.
                if (previousSessionId != null) {
                    AppFlowDatabaseHandler apmFlowStorage = (AppFlowDatabaseHandler) stateHandler.storage;
                    Object countValue;
                    try {
                        // Counts every flow of the previous session, ended or open.
                        Cursor cursor = apmFlowStorage.openDatabase()
                                .rawQuery("SELECT COUNT(*) FROM apm_flow WHERE apm_session_id = ?", new String[]{previousSessionId});
                        Integer count;
                        if (cursor != null) {
                            int rows;
                            try {
                                Cursor firstRow;
                                // An empty result yields 0 rows, and the finally block closes the
                                // cursor even if getInt throws.
                                if (cursor.moveToFirst()) {
                                    firstRow = cursor;
                                } else {
                                    firstRow = null;
                                }
                                rows = firstRow != null ? firstRow.getInt(0) : 0;
                            } finally {
                                cursor.close();
                            }
                            count = rows;
                        } else {
                            // A null cursor gives a null count, which becomes 0 after the failure
                            // check.
                            count = null;
                        }
                        countValue = count;
                    } catch (Throwable th) {
                        countValue = ResultKt.createFailure(th);
                    }
                    Throwable countError = countValue instanceof Result.Failure ? ((Result.Failure) countValue).exception : null;
                    if (countError != null) {
                        apmFlowStorage.logError("get app flows count", countError);
                    }
                    Integer countResult = (Integer) (countValue instanceof Result.Failure ? null : countValue);
                    // Failures and null counts are tracked as 0 rather than skipped.
                    int totalCount = countResult != null ? countResult.intValue() : 0;
                    NetworkLogTracker settings = stateHandler.settings;
                    // Records the pre-trim total under the previous session's id.
                    settings.track(totalCount, previousSessionId, "apm_flow_total_count");
                    int maxFlowsPerSession = featureFlags.getMaxFlows();
                    // keep only the newest flows of the previous session
                    Object trimResult;
                    try {
                        //language=sql
                        String whereClause = "apm_session_id = ? AND id NOT IN (SELECT id FROM apm_flow WHERE apm_session_id = ? ORDER BY id DESC LIMIT ?)";
                        String[] whereArgs = {previousSessionId, previousSessionId, String.valueOf(maxFlowsPerSession)};
                        // This SqlDatabase's delete takes the argument array before the where
                        // clause.
                        trimResult = apmFlowStorage.openDatabase().delete("apm_flow",
                                whereArgs,
                                whereClause);
                    } catch (Throwable th2) {
                        trimResult = ResultKt.createFailure(th2);
                    }
                    Throwable trimError = trimResult instanceof Result.Failure ? ((Result.Failure) trimResult).exception : null;
                    if (trimError != null) {
                        apmFlowStorage.logError("trim app flows", trimError);
                    }
                    Integer trimmed = (Integer) (trimResult instanceof Result.Failure ? null : trimResult);
                    // A failed delete counts as 0 dropped.
                    Integer droppedFlows = trimmed != null ? trimmed.intValue() : 0;
                    if (droppedFlows.intValue() <= 0) {
                        // Zero dropped rows suppress both the dropped-count tracking and the debug
                        // log.
                        droppedFlows = null;
                    }
                    if (droppedFlows != null) {
                        settings.track(droppedFlows.intValue(), previousSessionId, "apm_flow_dropped_count");
                        int droppedCount = droppedFlows.intValue();
                        ApmLogger errorLogger = stateHandler.errorLogger;
                        // The false argument makes the %R replacement case-sensitive; with 2
                        // dropped, the message reads "Flows dropped count: 2".
                        errorLogger.logDebug(StringsKt.replace("Flows dropped count: %R", "%R", String.valueOf(droppedCount), false));
                    }

                    /* held back until FlowConfig's flow limiter is in a file (flowLimiter.limit: what it makes of the
                      configured maximum no file shows)
                    // keep only the newest flows of all other sessions
                    KProperty maxFlowsProperty = FlowConfig.delegatedProperties[1];
                    int maxFlows = ((Number) featureFlags.maxFlowsDelegate.getValue(featureFlags, maxFlowsProperty)).intValue();
                    // The limit for the shared pool comes from the configured maximum after it
                    // passes through the flow limiter.
                    int limit = featureFlags.flowLimiter.limit(maxFlows);
                    Object safeValue4;
                    try {
                        //language=sql
                        String whereClause2 = "(apm_session_id != ? OR apm_session_id IS NULL)  AND id NOT IN (SELECT id FROM apm_flow WHERE (apm_session_id != ? OR apm_session_id IS NULL) ORDER BY id DESC LIMIT ?)";
                        String[] whereArgs2 = {sessionId, sessionId, String.valueOf(limit)};
                        safeValue4 = apmFlowStorage.b().delete("apm_flow",
                                whereArgs2,
                                whereClause2);
                    } catch (Throwable th3) {
                        safeValue4 = ResultKt.createFailure(th3);
                    }
                    Throwable error4 = safeValue4 instanceof Result.Failure ? ((Result.Failure) safeValue4).exception : null;
                    if (error4 != null) {
                        apmFlowStorage.a("trim app flows", error4);
                    }
                    Integer remaining = (Integer) (safeValue4 instanceof Result.Failure ? null : safeValue4);
                    if (remaining != null) {
                        remaining.intValue();
                    }
                    */
                }
            }
            SyncTrigger syncTrigger = this.syncTrigger;
            if (syncTrigger != null) {
                FlowEventHandler sessionStatus = this.sessionStatus;
                // paused is read only when sessionStatus is present, and the cast requires it to
                // be an AppFlowTaskQueue.
                boolean paused = sessionStatus != null && ((AppFlowTaskQueue) sessionStatus).paused;
                syncTrigger = paused ? syncTrigger : null;
                if (syncTrigger != null) {
                    /* held back until the v3 sessions' sync request is in a file (sync.SyncDefaults.FLOWS,
                     sessionV3.sync.{b_2,h_2}, sessionV3.di.a: in no file; the sync's server is outside)
                    com.instabug.library.sessionV3.sync.b_2 syncEvent = SyncDefaults.FLOWS;
                    com.instabug.library.sessionV3.di.a serviceLocator = com.instabug.library.sessionV3.di.a.a_3;
                    com.instabug.library.sessionV3.sync.h_2.a_3.a(syncEvent);
                    */
                }
            }
        }
        // Unit is returned on every path, including when the feature switch is off.
        return Unit.INSTANCE;
    }
}
