/*
 * Coordinates session-replay monitoring for the current session. Listener callbacks and settings
 * updates are not handled on the caller's thread. Each one is wrapped in a task and queued on the
 * injected executor under the "sr-monitor-exec" key. startMonitoring and stopMonitoring run on the
 * caller's thread. They name the session directory, attach or detach the logging handler's
 * currentData and the screenshots-analytics subscription, and queue store work under
 * "sr-monitoring-store-exec". MonitoringTask mutates the public fields, so those fields are state
 * shared across all these paths.
 */
package com.instabug.library.norlavo.monitoring;

import configurations.ConfigurationsProvider;
import configurations.SessionReplayConfigurations;
import data.SubscriptionHandler;
import eventbus.ScreenshotsAnalyticsEventBus;
import analytics.Event;
import app.files.ops.ExistingDirectoryPicker;
import com.instabug.bug.TaskBuilder;
import com.instabug.library.util.threading.ManagedExecutorService;
import com.instabug.library.util.threading.OrderedExecutor;
import io.talbelia.internal.observers.p_2;
import logging.LogEntry;
import tasks.IndexedRunnable;
import app.files.ops.NamedDirectoryProvider;
import app.files.ops.StorageTask;
import kotlin.jvm.internal.Intrinsics;

public final class NorlaVoMonitor implements NorlaVoMonitoringListener {

    /**
     * MonitoringTask clears this on session end and on disable; nothing here assigns it.
     */
    public String sessionId;
    /**
     * Replaced each time the session provider is invoked; it can be null after stopMonitoring.
     */
    public SessionDirectory currentSession;
    /**
     * Non-null only while subscribed to the screenshots bus. startMonitoring reuses an existing
     * subscription, and stopMonitoring disposes it and sets it back to null.
     */
    public p_2 subscription;
    public final ManagedExecutorService executor;
    public final NorlaVoEventHandler loggingMonitor;
    public final NorlaVoDataStore dataStore;
    public final NamedDirectoryProvider sessionProvider;
    public final ScreenshotsAnalyticsEventBus screenshotsAnalyticsEventBus;
    /**
     * Starts as isMonitoringAvailable; MonitoringTask checks it before doing session-end cleanup.
     */
    public boolean enabled;

    public NorlaVoMonitor(
            OrderedExecutor executor,
            NorlaVoEventHandler loggingMonitor,
            NorlaVoDataStore dataStore,
            NamedDirectoryProvider sessionProvider,
            ScreenshotsAnalyticsEventBus screenshotsAnalyticsEventBus,
            ConfigurationsProvider configurationsProvider,
            SubscriptionHandler subscriptionHandler) {
        // executor and sessionProvider are not checked here; a null executor fails with a
        // NullPointerException at the queued initial task.
        Intrinsics.checkNotNullParameter(loggingMonitor, "loggingMonitor");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(screenshotsAnalyticsEventBus, "screenshotsAnalyticsEventBus");
        Intrinsics.checkNotNullParameter(configurationsProvider, "configurationsProvider");
        this.executor = executor;
        this.loggingMonitor = loggingMonitor;
        this.dataStore = dataStore;
        this.sessionProvider = sessionProvider;
        this.screenshotsAnalyticsEventBus = screenshotsAnalyticsEventBus;
        SessionReplayConfigurations configurations = (SessionReplayConfigurations) configurationsProvider;
        // The cast throws unless the provider is a SessionReplayConfigurations.
        this.enabled = configurations.isMonitoringAvailable();
        // Queued after every field is assigned, so the initial task, code 12 with the subscription
        // handler, sees a fully built monitor.
        executor.executeOrdered("sr-monitor-exec", new com.instabug.library.datahub.e_2(12, this, subscriptionHandler));
    }

    @Override
    public final void onEvent(Object o) {
        // The cast throws ClassCastException if anything but an analytics Event is delivered.
        Event event = (Event) o;
        // The check runs after the cast, and a null passes the cast, so a null event fails here on
        // the caller's thread.
        Intrinsics.checkNotNullParameter(event, "event");
        com.instabug.library.datahub.e_2 eventTask = new com.instabug.library.datahub.e_2(10, this, event);
        ((OrderedExecutor) this.executor).executeOrdered("sr-monitor-exec", eventTask);
    }

    @Override
    public final void onSessionUpdated(LogEntry log, int type) {
        // A null log fails immediately on the caller's thread instead of inside the queued task.
        Intrinsics.checkNotNullParameter(log, "log");
        androidx.activity.o_2 logTask = new androidx.activity.o_2(this, log, type, 10);
        ((OrderedExecutor) this.executor).executeOrdered("sr-monitor-exec", logTask);
    }

    public final void updateSettings(MonitoringSettings settings) {
        // settings is not null-checked. The update is queued under the same key as the other
        // monitor tasks.
        com.instabug.library.datahub.e_2 settingsTask = new com.instabug.library.datahub.e_2(14, this, settings);
        ((OrderedExecutor) this.executor).executeOrdered("sr-monitor-exec", settingsTask);
    }

    public final void startMonitoring(String sessionId) {
        com.instabug.library.util.extenstions.b_2.b("[Monitoring] Initializing monitoring components", "IBG-SR");
        NamedDirectoryProvider sessionProvider = this.sessionProvider;
        // The name must be set before invoke so that the provider resolves this session's
        // directory.
        sessionProvider.setName(sessionId);
        this.currentSession = (SessionDirectory) sessionProvider.invoke();
        NorlaVoEventHandler loggingMonitor = this.loggingMonitor;
        com.instabug.library.util.extenstions.b_2.b("[Monitoring] Initializing logging controller", "IBG-SR");
        // Mask 4094 is 0xFFE, which has both 0x400 and 0x800 set, so the counters start at zero,
        // errors is a new empty set, and sdkSampled is false whatever the second argument.
        loggingMonitor.currentData = new SrAnalytics(sessionId, false, 4094);
        p_2 subscription = this.subscription;
        // A new subscription is made only when none exists, so repeated starts do not subscribe
        // twice.
        this.subscription = subscription == null ? screenshotsAnalyticsEventBus.subscribe(this) : subscription;
        SessionDirectory session = this.currentSession;
        // A null directory throws here, after the logging data and the subscription are already in
        // place, and those are not undone.
        if (session == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Runs StorageTask 2 on the session directory through the ExistingDirectoryPicker 1
        // selector.
        new TaskBuilder(new StorageTask(2)).withSelector(new ExistingDirectoryPicker(1)).runOn(session);
        NorlaVoDataStore dataStore = this.dataStore;
        // Queues store task 8 for this session id and returns without waiting.
        com.instabug.library.datahub.e_2 storeTask = new com.instabug.library.datahub.e_2(dataStore, sessionId, 8);
        ((OrderedExecutor) dataStore.executor).executeOrdered("sr-monitoring-store-exec", storeTask);
    }

    public final void stopMonitoring() {
        try {
            com.instabug.library.util.extenstions.b_2.b("[Monitoring] Shutting down monitoring components", "IBG-SR");
            NorlaVoEventHandler loggingMonitor = this.loggingMonitor;
            com.instabug.library.util.extenstions.b_2.b("[Monitoring] Shutting down logging controller", "IBG-SR");
            // currentData is detached first, before the subscription and the store are touched.
            loggingMonitor.currentData = null;
            p_2 subscription = this.subscription;
            if (subscription != null) {
                subscription.dispose();
            }
            // Setting the field to null lets the next startMonitoring subscribe afresh.
            this.subscription = null;
            NorlaVoDataStore dataStore = this.dataStore;
            // get blocks until the clear has run, and it throws the checked ExecutionException and
            // InterruptedException; the catch below passes them on.
            DataStoreMaintenanceTask clearTask = new DataStoreMaintenanceTask(dataStore, 0);
            ((OrderedExecutor) dataStore.executor).submitOrdered("sr-monitoring-store-exec", clearTask).get();
            NamedDirectoryProvider sessionProvider = this.sessionProvider;
            // With no name, the provider resolves the directory outside any session.
            sessionProvider.setName(null);
            SessionDirectory session = (SessionDirectory) sessionProvider.invoke();
            this.currentSession = session;
            // StorageTask 0 runs only when the provider returned a directory.
            if (session != null) {
                new StorageTask(0).runOn(session);
            }
        } catch (Throwable error) {
            // Any Throwable, including the checked ones from get, propagates unchanged and
            // unwrapped.
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public final void onProgress(int value) {
        IndexedRunnable valueTask = new IndexedRunnable(this, value, 5);
        ((OrderedExecutor) this.executor).executeOrdered("sr-monitor-exec", valueTask);
    }

    @Override
    public final void onError(Throwable error) {
        // error is not null-checked before it is queued.
        com.instabug.library.datahub.e_2 errorTask = new com.instabug.library.datahub.e_2(13, this, error);
        ((OrderedExecutor) this.executor).executeOrdered("sr-monitor-exec", errorTask);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so no cast happens at run time and the original Throwable is thrown. The
        // declared return type lets callers write throw.
        throw (T) thrown;
    }
}
