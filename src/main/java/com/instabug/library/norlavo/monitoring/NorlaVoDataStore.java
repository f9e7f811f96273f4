/*
 * Holds the current monitoring directory, a flush debouncer, a cleanup debouncer, an executor and
 * a dispatcher tagged with this store. Each incoming analytics snapshot becomes a type 1
 * DataStoreTask run on the ordered executor.
 */
package com.instabug.library.norlavo.monitoring;

import app.core.TaskHolder;
import app.dispatch.TaggedCallback;
import com.instabug.library.util.threading.ManagedExecutorService;
import com.instabug.library.util.threading.OrderedExecutor;

public final class NorlaVoDataStore implements MonitoringDataStore {

    public final ManagedExecutorService executor;

    public final TaskHolder flushDebouncer;

    public final TaskHolder cleanupDebouncer;

    public final TaggedCallback dispatcher;

    /**
     * Not final, because a shutdown maintenance task replaces it.
     */
    public MonitoringDirectory directory;

    public NorlaVoDataStore(OrderedExecutor orderedExecutor, TaskHolder flushDebouncer, TaskHolder cleanupDebouncer) {
        this.executor = orderedExecutor;
        this.flushDebouncer = flushDebouncer;
        this.cleanupDebouncer = cleanupDebouncer;
        this.dispatcher = new TaggedCallback(this, 10);
    }

    public final void enqueue(Object o) {
        // Anything other than SrAnalytics fails here with a ClassCastException.
        SrAnalytics data = (SrAnalytics) o;
        DataStoreTask task = new DataStoreTask(this, data, 1);
        ((OrderedExecutor) this.executor).executeOrdered("sr-monitoring-store-exec", task);
    }
}
