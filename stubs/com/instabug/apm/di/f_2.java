/*
 * Stand-in for com.instabug.apm.di.f_2, R8's merged name of the bug-report SDK's APM service locator (not
 * served, in no file). Of it, only what is called so far: w0(), the APM's one logger, on the APM's settings;
 * n(), the APM's database, the SDK's own (DatabaseProvider.getInstance()); p(), the APM's settings, the one the logger is on
 * (s0() the same); d(), the APM's app state dispatcher; u(), the APM's feature flags (off); f() with its a, the
 * session start listeners registered (the app state source the lifecycle initializer takes off); B, a cross-platform
 * screen's UI trace logged as kept; j(), the APM core's instance the screen loading tracker keeps.
 */
package com.instabug.apm.di;

import app.apm.logging.ApmLogger;
import app.apm.settings.CachedNetworkSettings;
import app.session2.SessionStartListener;
import app.galrario.FeatureFlags;
import app.galrario.FeatureFlagsImpl;
import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import executors.AppStateExecutor;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import database.DatabaseProvider;

public final class f_2 {
    private static final CachedNetworkSettings settings = new CachedNetworkSettings();
    private static final FeatureFlagsImpl featureFlags = new FeatureFlagsImpl();
    private static ApmLogger logger;
    private static AppStateDispatcher appStateDispatcher;
    public static void B(ApmLogger logger, String screen) {
        logger.logDebug("UI trace for screen " + screen + " kept");
    }

    private static final f_2 INSTANCE = new f_2();

    public final Set a = Collections.synchronizedSet(new LinkedHashSet());

    private f_2() {
    }

    public static f_2 f() {
        return INSTANCE;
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

    private static final android.support.v4.media.session.u_2 core = new android.support.v4.media.session.u_2();

    public static android.support.v4.media.session.u_2 j() {
        return core;
    }

    public static FeatureFlags u() {
        return featureFlags;
    }
}
