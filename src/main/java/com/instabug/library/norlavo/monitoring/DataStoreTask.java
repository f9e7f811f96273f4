/*
 * Performs one of three data-store actions for a snapshot of monitoring analytics, picked by an
 * integer type. Type 0 hands the snapshot to the store's dispatcher, type 1 debounces it through
 * the store's flush debouncer, and any other type writes it to the directory selected by its
 * session id. NorlaVoDataStore.enqueue creates type 1 tasks, and the two-argument constructor
 * creates the writing kind.
 */
package com.instabug.library.norlavo.monitoring;

import app.core.TaskHolder;
import app.dispatch.TaggedCallback;
import app.files.ops.DirectoryByName;
import app.files.ops.NewestFileSelector;
import com.instabug.bug.TaskBuilder;
import com.instabug.library.datahub.DataHubRequest;
import com.instabug.library.datahub.DataHubTask;
import com.instabug.library.util.extenstions.Logs;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DataStoreTask implements Runnable {
    public final int type;
    public final SrAnalytics data;
    public final NorlaVoDataStore dataStore;

    /**
     * Fixes type 2, which falls through to the default write branch of run.
     */
    public DataStoreTask(NorlaVoDataStore norlaVoDataStore, SrAnalytics srAnalytics) {
        this.type = 2;
        this.data = srAnalytics;
        this.dataStore = norlaVoDataStore;
    }

    public DataStoreTask(NorlaVoDataStore norlaVoDataStore, SrAnalytics srAnalytics, int type) {
        this.type = type;
        this.dataStore = norlaVoDataStore;
        this.data = srAnalytics;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                NorlaVoDataStore store = this.dataStore;
                store.dispatcher.scheduleMonitoringStore(this.data);
                return;
            case 1:
                NorlaVoDataStore norlaVoDataStore = this.dataStore;
                SrAnalytics srAnalytics = this.data;
                TaskHolder flushDebouncer = norlaVoDataStore.flushDebouncer;
                TaggedCallback dispatcher = norlaVoDataStore.dispatcher;
                // Keeps only the latest data and schedules a single delayed flush.
                ((AtomicReference) flushDebouncer.tertiary).set(srAnalytics);
                // A future that is still pending is left alone, so three enqueues within the 3000
                // ms window replace the reference three times but schedule a single task.
                Future pendingFuture = (Future) flushDebouncer.pendingFuture;
                if (pendingFuture == null || pendingFuture.isDone()) {
                    DataHubTask flushTask = new DataHubTask(19, flushDebouncer, dispatcher);
                    flushDebouncer.pendingFuture = ((ScheduledExecutorService) flushDebouncer.scheduler).schedule(flushTask, 3000L, TimeUnit.MILLISECONDS);
                }
                return;
            default:
                SrAnalytics data = this.data;
                NorlaVoDataStore targetStore = this.dataStore;
                Logs.info("[Monitoring] Flushing monitoring data to data store", "IBG-SR");
                // The directory is selected by the snapshot's session id inside the store's
                // directory as read at run time, so a directory swapped in by shutdown is used
                // from then on.
                new TaskBuilder(new DataHubRequest(new NewestFileSelector(1), data)).withSelector(new DirectoryByName(data.sessionId, 0)).runOn(targetStore.directory);
                return;
        }
    }
}
