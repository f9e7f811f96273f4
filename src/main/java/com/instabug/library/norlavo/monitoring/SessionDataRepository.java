/*
 * Reads and drops stored Session Replay analytics per session id by running store tasks on the
 * data store's ordered executor. fetchDataBatch waits for the retrieval result and turns each
 * SrAnalytics into a map from session id to a SessionDataEntry holding its JSON form, tagged
 * "sra". saveSessions queues a removal task and returns at once. Both methods require the store to
 * be a NorlaVoDataStore whose executor is an OrderedExecutor, and both use the same executor key.
 */
package com.instabug.library.norlavo.monitoring;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

import codec.Mapper;
import com.instabug.library.datahub.DataHubTask;
import com.instabug.library.model.v3Session.SessionDataEntry;
import com.instabug.library.util.extenstions.LogExtensions;
import com.instabug.library.util.threading.OrderedExecutor;
import ops.StoreOperation;
import selectors.SessionIdsSelector;
import session.model.SessionData;
import session.data.SessionDataController;

/**
 * A repository for Session Replay session data models
 *
 * @param dataStore is where the sessions data are stored
 */
public final class SessionDataRepository implements SessionDataController {

    public final MonitoringDataStore dataStore;
    public final Mapper sessionSerializer;

    public SessionDataRepository(final MonitoringDataStore dataStore,
                          final SessionDataJsonSerializer sessionSerializer) {
        this.dataStore = dataStore;
        this.sessionSerializer = sessionSerializer;
    }

    @Override
    public SessionData getSessionData(final String sessionId) {
        return null;
    }

    @Override public Map fetchDataBatch(final List sessionsIds)
            throws InterruptedException, ExecutionException {
        LogExtensions.log("[Monitoring] Collecting session data for sessions " + sessionsIds, "IBG-SR");
        StoreOperation operation = new StoreOperation(9);
        SessionIdsSelector selector = new SessionIdsSelector(sessionsIds);
        // Throws ClassCastException if the store is any other MonitoringDataStore.
        NorlaVoDataStore store = (NorlaVoDataStore) dataStore;
        // Retrieve the stored analytics on the store's executor and wait for them
        androidx.work.impl.n_2 retrieveTask = new androidx.work.impl.n_2(operation, 1, selector, store);
        // get() blocks the caller until the task finishes; interruption and task failures surface
        // as the declared exceptions.
        Object retrieved = ((OrderedExecutor) store.executor).submitOrdered("sr-monitoring-store-exec", retrieveTask).get();
        ArrayList analyticsList = CollectionsKt.toCollection((Iterable<?>) retrieved, new ArrayList<>());
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(analyticsList, 10));
        // Kotlin's mapCapacity sizes for a 0.75 load factor: 5 entries give 7, raised here to 16;
        // 30 entries give 41.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map sessionsData = new LinkedHashMap<>(initialCapacity);
        for (SrAnalytics analytics : (ArrayList<SrAnalytics>) analyticsList) {
            String sessionId = analytics.sessionId;
            SessionDataEntry entry = new SessionDataEntry((JSONObject) sessionSerializer.map(analytics), "sra");
            Pair pair = new Pair<>(sessionId, entry);
            // Insertion order follows the retrieved list; a repeated session id keeps only its
            // last entry.
            sessionsData.put(pair.getFirst(), pair.getSecond());
        }
        return sessionsData;
    }

    @Override public void saveSessions(final List sessionsIdsToDrop) {
        LogExtensions.log("[Monitoring] Dropping session data for sessions " + sessionsIdsToDrop, "IBG-SR");
        SessionIdsSelector selector = new SessionIdsSelector(sessionsIdsToDrop);
        NorlaVoDataStore store = (NorlaVoDataStore) dataStore;
        // Unlike fetchDataBatch, nothing waits here, so the removal may still be pending when the
        // method returns.
        DataHubTask removeTask = new DataHubTask(9, selector, store);
        ((OrderedExecutor) store.executor).executeOrdered("sr-monitoring-store-exec", removeTask);
    }
}
