/*
 * Runs one lifecycle step of a NorlaVoMonitor, chosen by an action code: session ended, cleanse
 * stored data, or session replay disabled. It reads and writes the monitor's public fields
 * directly. Store work goes to the data store's executor under the "sr-monitoring-store-exec" key,
 * the same key NorlaVoMonitor uses for its own store tasks.
 */
package com.instabug.library.norlavo.monitoring;

import app.files.ops.NamedDirectoryProvider;
import com.instabug.library.util.threading.OrderedExecutor;

public final class MonitoringTask implements Runnable {

    /**
     * Any value other than 0 or 1 takes the disable path in run.
     */
    public final int action;
    public final NorlaVoMonitor monitor;

    public MonitoringTask(NorlaVoMonitor monitor, int action) {
        this.action = action;
        this.monitor = monitor;
    }

    // 0: session ended, 1: cleanse stored monitoring data, otherwise: session replay got disabled.
    @Override
    public final void run() {
        NorlaVoMonitor monitor = this.monitor;
        switch (action) {
            case 0:
                com.instabug.library.util.extenstions.b_2.b("[Monitoring] Session ended", "IBG-SR");
                // The session id is cleared on both the ended path and the disabled path.
                monitor.sessionId = null;
                // When the monitor is disabled, only the session id is cleared; the directory, the
                // store and the logging handler are left as they are.
                if (monitor.enabled) {
                    NamedDirectoryProvider sessionProvider = monitor.sessionProvider;
                    sessionProvider.setName(null);
                    // The name was just set to null, so the provider resolves a directory with no
                    // session name, and that result replaces currentSession.
                    monitor.currentSession = (SessionDirectory) sessionProvider.invoke();
                    NorlaVoDataStore dataStore = monitor.dataStore;
                    // executeOrdered queues store task 11 and returns without waiting for it.
                    com.instabug.library.diagnostics.d_2 storeTask = new com.instabug.library.diagnostics.d_2(dataStore, 11);
                    ((OrderedExecutor) dataStore.executor).executeOrdered("sr-monitoring-store-exec", storeTask);
                    NorlaVoEventHandler loggingMonitor = monitor.loggingMonitor;
                    com.instabug.library.util.extenstions.b_2.b("[Monitoring] Shutting down logging controller",
                            "IBG-SR");
                    // This detaches the logging handler from the ended session, as stopMonitoring
                    // also does.
                    loggingMonitor.currentData = null;
                }
                return;
            case 1: {
                com.instabug.library.util.extenstions.b_2.b("[Monitoring] Cleansing monitoring data", "IBG-SR");
                NorlaVoDataStore dataStore = monitor.dataStore;
                // The cleanse is submitted but its result is never awaited, unlike the clear in
                // stopMonitoring, which blocks on get.
                DataStoreMaintenanceTask cleanseTask = new DataStoreMaintenanceTask(dataStore, 1);
                ((OrderedExecutor) dataStore.executor).submitOrdered("sr-monitoring-store-exec", cleanseTask);
                return;
            }
            default:
                com.instabug.library.util.extenstions.b_2.b("[Monitoring] SR got disabled", "IBG-SR");
                monitor.sessionId = null;
                // This blocks the running thread until the data store's clear task has finished.
                monitor.stopMonitoring();
                return;
        }
    }
}
