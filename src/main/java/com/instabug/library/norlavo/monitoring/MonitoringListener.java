package com.instabug.library.norlavo.monitoring;

import com.instabug.library.core.eventbus.eventpublisher.EventSubscriber;

import logging.LogEntry;

/**
 * An interface describing callbacks to observe monitoring progress.
 */
public interface MonitoringListener extends EventSubscriber {

    /**
     * Invoked when the monitoring data of a session is updated
     * @param sessionData the updated session data
     */
    void onSessionUpdated(LogEntry sessionData, int remainingSessionsBucketsCount);

    /**
     * Invoked for error during the processing
     */
    void onError(Throwable throwable);

    /**
     * Invoked with the progress of monitoring tasks
     *
     * @param progress the progress value
     */
    void onProgress(int progress);

}
