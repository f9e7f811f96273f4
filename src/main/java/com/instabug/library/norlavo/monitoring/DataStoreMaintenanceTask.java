/*
 * Runs one of two maintenance jobs on a NorlaVoDataStore's monitoring directory as a Callable,
 * chosen by the type fixed at construction. Type 0 shuts the store down and swaps in a new
 * directory, while every other type only cleanses the existing one. Both return Boolean.TRUE.
 */
package com.instabug.library.norlavo.monitoring;

import app.files.ops.DirectoryLister;
import app.files.ops.Operation;
import app.files.ops.StorageTask;
import appstate.AppStateTask;
import com.instabug.bug.TaskBuilder;
import com.instabug.library.util.extenstions.Logs;

import app.core.TaskHolder;

import java.util.concurrent.Callable;

public final class DataStoreMaintenanceTask implements Callable {
    public final int type;
    public final NorlaVoDataStore dataStore;

    public DataStoreMaintenanceTask(NorlaVoDataStore norlaVoDataStore, int type) {
        this.type = type;
        this.dataStore = norlaVoDataStore;
    }

    @Override
    public final Object call() {
        // Both branches build the same AppStateTask and differ only in the DirectoryLister
        // argument, 0 for shutdown and 1 for cleansing.
        switch (this.type) {
            case 0:
                NorlaVoDataStore store = this.dataStore;
                Logs.info("[Monitoring] Shutting down data store", "IBG-SR");
                new AppStateTask(new DirectoryLister(0), new TaskBuilder(new StorageTask(0)).operation).execute(store.directory);
                // The old directory is processed before it is replaced, and tertiary is cleared
                // before invoke supplies the replacement.
                TaskHolder taskHolder = store.cleanupDebouncer;
                taskHolder.tertiary = null;
                store.directory = (MonitoringDirectory) taskHolder.invoke();
                return Boolean.TRUE;
            default:
                NorlaVoDataStore cleansedStore = this.dataStore;
                Logs.info("[Monitoring] Cleansing data store", "IBG-SR");
                new AppStateTask(new DirectoryLister(1), new TaskBuilder(new StorageTask(0)).operation).execute(cleansedStore.directory);
                return Boolean.TRUE;
        }
    }
}
