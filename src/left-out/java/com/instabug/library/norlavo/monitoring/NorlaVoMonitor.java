package com.instabug.library.norlavo.monitoring;

import configurations.ConfigurationsProvider;
import configurations.SessionReplayConfigurations;
import data.SubscriptionHandler;
import eventbus.ScreenshotsAnalyticsEventBus;
import events.MonitoringEvent;
import app.handler.DatabaseHolder;
import kotlin.reflect.KProperty;
import logs.MonitoringLog;
import runnables.IndexedRunnable;
import app.files.ops.NamedDirectoryProvider;
import storage.StorageOperation;
import app.files.ops.StorageTask;

/**
 * Coordinates session replay monitoring: logging controller, data store, session directory and
 * analytics event subscription. Incoming callbacks are queued onto the "sr-monitor-exec" executor
 * rather than handled on the caller's thread.
 */
public final class NorlaVoMonitor implements x_2 {

    public String sessionId;
    public u_2 currentSession;
    public com.instabug.library.core.eventbus.eventpublisher.f_2 subscription;
    public final com.instabug.library.util.threading.b_2 executor;
    public final m_2 loggingMonitor;
    public final y_2 dataStore;
    public final NamedDirectoryProvider sessionProvider;
    public final ScreenshotsAnalyticsEventBus screenshotsAnalyticsEventBus;
    public boolean enabled;

    public NorlaVoMonitor(
            com.instabug.library.util.threading.l_2 executor,
            m_2 loggingMonitor,
            y_2 dataStore,
            DatabaseHolder sessionProvider,
            ScreenshotsAnalyticsEventBus screenshotsAnalyticsEventBus,
            ConfigurationsProvider configurationsProvider,
            SubscriptionHandler subscriptionHandler) {
        io.sentry.util.a.p(loggingMonitor, "loggingMonitor");
        io.sentry.util.a.p(dataStore, "dataStore");
        io.sentry.util.a.p(screenshotsAnalyticsEventBus, "screenshotsAnalyticsEventBus");
        io.sentry.util.a.p(configurationsProvider, "configurationsProvider");
        this.executor = executor;
        this.loggingMonitor = loggingMonitor;
        this.dataStore = dataStore;
        this.sessionProvider = sessionProvider;
        this.screenshotsAnalyticsEventBus = screenshotsAnalyticsEventBus;
        SessionReplayConfigurations configurations = (SessionReplayConfigurations) configurationsProvider;
        KProperty property = SessionReplayConfigurations.delegatedProperties[13];
        // The enabled flag is read once here from configuration; later changes arrive through
        // updateSettings.
        this.enabled = (Boolean) configurations.monitoringEnabledDelegate.getValue(configurations, property);
        // The subscription handler is wired on the monitor executor, so it runs after
        // construction, not inside it.
        executor.b("sr-monitor-exec", new com.instabug.library.datahub.e_2(12, this, subscriptionHandler));
    }

    @Override
    public final void a(Object o) {
        // The cast throws ClassCastException if anything but a MonitoringEvent is delivered.
        MonitoringEvent event = (MonitoringEvent) o;
        io.sentry.util.a.p(event, "event");
        com.instabug.library.datahub.e_2 eventTask = new com.instabug.library.datahub.e_2(10, this, event);
        ((com.instabug.library.util.threading.l_2) this.executor).b("sr-monitor-exec", eventTask);
    }

    @Override
    public final void b(MonitoringLog log, int type) {
        io.sentry.util.a.p(log, "log");
        androidx.activity.o_2 logTask = new androidx.activity.o_2(this, log, type, 10);
        ((com.instabug.library.util.threading.l_2) this.executor).b("sr-monitor-exec", logTask);
    }

    public final void updateSettings(MonitoringSettings settings) {
        com.instabug.library.datahub.e_2 settingsTask = new com.instabug.library.datahub.e_2(14, this, settings);
        ((com.instabug.library.util.threading.l_2) this.executor).b("sr-monitor-exec", settingsTask);
    }

    public final void startMonitoring(String sessionId) {
        com.instabug.library.util.extenstions.b_2.b("[Monitoring] Initializing monitoring components", "IBG-SR");
        NamedDirectoryProvider sessionProvider = this.sessionProvider;
        // Binding the provider name to the session id selects that session's directory before
        // invoke.
        sessionProvider.setName(sessionId);
        this.currentSession = (u_2) sessionProvider.invoke();
        b0_2 loggingMonitor = (b0_2) this.loggingMonitor;
        com.instabug.library.util.extenstions.b_2.b("[Monitoring] Initializing logging controller", "IBG-SR");
        // Mask 4094 sets bits 0x400 and 0x800, so the record starts with an empty error set and
        // sdkSampled false.
        loggingMonitor.d_3 = new SrAnalytics(sessionId, false, 4094);
        com.instabug.library.core.eventbus.eventpublisher.f_2 subscription = this.subscription;
        // Reuses an existing subscription so repeated starts do not subscribe twice.
        this.subscription = subscription == null ? screenshotsAnalyticsEventBus.subscribe(this) : subscription;
        u_2 session = this.currentSession;
        // The session directory must exist before the storage task runs on it; a null fails fast
        // here.
        if (session == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        new com.instabug.bug.i_2(new StorageTask(2)).r(new StorageOperation(1)).k(session);
        k_2 dataStore = (k_2) this.dataStore;
        com.instabug.library.datahub.e_2 storeTask = new com.instabug.library.datahub.e_2(dataStore, sessionId, 8);
        ((com.instabug.library.util.threading.l_2) dataStore.a).b("sr-monitoring-store-exec", storeTask);
    }

    public final void stopMonitoring() {
        try {
            com.instabug.library.util.extenstions.b_2.b("[Monitoring] Shutting down monitoring components", "IBG-SR");
            b0_2 loggingMonitor = (b0_2) this.loggingMonitor;
            com.instabug.library.util.extenstions.b_2.b("[Monitoring] Shutting down logging controller", "IBG-SR");
            loggingMonitor.d_3 = null;
            com.instabug.library.core.eventbus.eventpublisher.f_2 subscription = this.subscription;
            if (subscription != null) {
                subscription.dispose();
            }
            this.subscription = null;
            k_2 dataStore = (k_2) this.dataStore;
            b_2 clearTask = new b_2(dataStore, 0);
            ((com.instabug.library.util.threading.l_2) dataStore.a).c("sr-monitoring-store-exec", clearTask).get();
            NamedDirectoryProvider sessionProvider = this.sessionProvider;
            sessionProvider.setName(null);
            u_2 session = (u_2) sessionProvider.invoke();
            this.currentSession = session;
            if (session != null) {
                new StorageTask(0).runOn(session);
            }
        } catch (Throwable error) {
            // Checked exceptions from get() leave undeclared through rethrowUnchecked.
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public final void a(int value) {
        IndexedRunnable valueTask = new IndexedRunnable(this, value, 5);
        ((com.instabug.library.util.threading.l_2) this.executor).b("sr-monitor-exec", valueTask);
    }

    @Override
    public final void a(Throwable error) {
        com.instabug.library.datahub.e_2 errorTask = new com.instabug.library.datahub.e_2(13, this, error);
        ((com.instabug.library.util.threading.l_2) this.executor).b("sr-monitor-exec", errorTask);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
