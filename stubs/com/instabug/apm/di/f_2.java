/*
 * Stand-in for com.instabug.apm.di.f_2, R8's merged name of the bug-report SDK's APM service locator (not
 * served, in no file). Of it, only what is called so far: w0(), the APM's one logger, on the APM's settings;
 * n(), the APM's database, the SDK's own (DatabaseProvider.getInstance()); p(), the APM's settings, the one the logger is on
 * (s0() the same); d(), the APM's app state dispatcher; u(), the APM's feature flags (off); f(), the APM's session
 * observers (`a`, the session start listeners registered); B, a cross-platform screen's UI trace logged as kept.
 */
package com.instabug.apm.di;

import app.apm.logging.ApmLogger;
import app.apm.settings.CachedNetworkSettings;
import app.session2.SessionStartListener;
import app.galrario.FeatureFlags;
import app.galrario.FeatureFlagsImpl;
import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import executors.AppStateExecutor;
import database.DatabaseProvider;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class f_2 {
    private static final CachedNetworkSettings settings = new CachedNetworkSettings();
    private static final FeatureFlagsImpl featureFlags = new FeatureFlagsImpl();
    private static ApmLogger logger;
    private static AppStateDispatcher appStateDispatcher;
    private static final SessionObservers sessionObservers = new SessionObservers();

    /** The APM's session observers: the session start listeners registered. */
    public static final class SessionObservers {
        public final Set<SessionStartListener> a = new CopyOnWriteArraySet<>();
    }

    public static SessionObservers f() {
        return sessionObservers;
    }

    public static void B(ApmLogger logger, String screen) {
        logger.logDebug("UI trace for screen " + screen + " kept");
    }

    private f_2() {
    }

    public static synchronized ApmLogger w0() {
        if (logger == null) {
            logger = new ApmLogger(settings);
        }
        return logger;
    }

    public static CachedNetworkSettings p() {
        return settings;
    }

    public static DatabaseProvider n() {
        return DatabaseProvider.getInstance();
    }

    public static CachedNetworkSettings s0() {
        return settings;
    }

    public static synchronized AppStateDispatcher d() {
        if (appStateDispatcher == null) {
            appStateDispatcher = new AppStateDispatcher(new AppStateExecutor());
        }
        return appStateDispatcher;
    }

    public static FeatureFlags u() {
        return featureFlags;
    }
}
