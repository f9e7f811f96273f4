/*
 * A static registry that hands out shared services to the rest of the SDK. Most services sit in
 * Kotlin Lazy fields, so each one is built by its initializer on the first getValue call, and that
 * same instance is returned on every later call. Three getters build their object by hand, under
 * the class lock, on first use. Some factories return a new object on every call instead, such as
 * the app-state observer and the database helper. Shared-preference lookups run as tasks on the
 * executor named SharedPrefs. The caller waits for the result, and a null result is only logged.
 */
package com.instabug.library.internal.servicelocator;

import android.content.Context;

import app.settings.prefs.LogStoreSettings;
import app.settings.prefs.SettingsProvider;

import app.crash.DatabaseMigration;
import app.handlers.DispatchHandler;
import app.ixredex.ViewTransformer;
import appstate.AppStateListener;
import appstate.AppStateObserver;
import app.jalmeria.DBUtil;
import diagnostics.Diagnostics;
import scheduling.ExecutorScheduler;
import viewtransform.DefaultViewTransformer;

import com.google.firebase.remoteconfig.internal.d_2;
import com.instabug.library.InstabugCore;
import com.instabug.library.R;
import com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper;
import com.instabug.library.tracking.ActivityTracker;
import com.instabug.library.tracking.TrackingService;
import com.instabug.library.util.threading.OrderedExecutor;
import com.instabug.library.util.threading.ResultExecutor;
import com.instabug.library.util.threading.ThreadPoolManager;
import com.instabug.library.visualusersteps.UserStepsCapture;
import com.instabug.library.visualusersteps.VisualUserStepsManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceLocator {
    /**
     * Public and writable. getActivityTracker returns whatever was last stored here, or null if
     * nothing was.
     */
    public static ActivityTracker activityTracker;

    public static ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    /**
     * Creating a Lazy only records its initializer. The service is built on the first getValue
     * call, and Kotlin's default lazy runs that initializer once even if several threads ask at
     * the same time.
     */
    public static final Lazy coreLazy = LazyKt.lazy(CoreServiceLocator$u.a);
    public static final Lazy trackingLazy = LazyKt.lazy(CoreServiceLocator$s.a_3);

    public static ExecutorScheduler executorScheduler;
    public static final Lazy providerLazy;
    // Ids of the SDK's own views
    public static final int[] instabugViewIds;

    public static final Lazy managerLazy;
    public static final Lazy handlerLazy;
    public static final Lazy controllerLazy;
    public static final Lazy userStepsLazy;
    public static final Lazy visualUserStepsLazy;
    public static final Lazy instabugLazy;
    public static final Lazy repositoryLazy;
    public static final Lazy registryLazy;
    public static final Lazy monitorLazy;
    public static final Lazy serviceLazy;
    public static final Lazy factoryLazy;
    public static final Lazy diagnosticsLazy;
    public static final Lazy storeLazy;
    /**
     * Unlike the Lazy fields, this is assigned eagerly at class load, to the shared
     * DefaultViewTransformer instance.
     */
    public static final ViewTransformer dispatcher;
    public static final Lazy resolverLazy;
    public static final Lazy helperLazy;
    public static final Lazy dependencyLazy;

    static {
        // The static block runs once at class load, in this order. Apart from the view-id array
        // and dispatcher, it only creates Lazy holders, so no service is built yet.
        LazyKt.lazy(CoreServiceLocator$b.a_3);
        providerLazy = LazyKt.lazy(CoreServiceLocator$i.a);
        instabugViewIds = new int[]{R.id.instabug_decor_view, R.id.instabug_extra_screenshot_button, R.id.instabug_floating_button, R.id.instabug_in_app_notification, R.id.instabug_intro_dialog};
        managerLazy = LazyKt.lazy(CoreServiceLocator$a.a);
        handlerLazy = LazyKt.lazy(CoreServiceLocator$v.a_3);
        controllerLazy = LazyKt.lazy(CoreServiceLocator$p.a_3);
        userStepsLazy = LazyKt.lazy(CoreServiceLocator$r.a_3);
        visualUserStepsLazy = LazyKt.lazy(CoreServiceLocator$n.a_3);
        instabugLazy = LazyKt.lazy(CoreServiceLocator$o.a_3);
        LazyKt.lazy(CoreServiceLocator$x.a);
        LazyKt.lazy(CoreServiceLocator$d.a);
        repositoryLazy = LazyKt.lazy(CoreServiceLocator$m.a_3);
        registryLazy = LazyKt.lazy(CoreServiceLocator$g.a_3);
        monitorLazy = LazyKt.lazy(CoreServiceLocator$c.a_3);
        serviceLazy = LazyKt.lazy(CoreServiceLocator$l.a_3);
        factoryLazy = LazyKt.lazy(CoreServiceLocator$f.a_3);
        diagnosticsLazy = LazyKt.lazy(CoreServiceLocator$e.a_3);
        storeLazy = LazyKt.lazy(CoreServiceLocator$w.a_3);
        dispatcher = DefaultViewTransformer.INSTANCE;
        resolverLazy = LazyKt.lazy(CoreServiceLocator$k.a_3);
        helperLazy = LazyKt.lazy(CoreServiceLocator$t.a);
        dependencyLazy = LazyKt.lazy(CoreServiceLocator$h.a);
        LazyKt.lazy(CoreServiceLocator$q.a_3);
    }

    /**
     * Returns a new observer around the given listener on every call. A null listener makes the
     * Kotlin null check throw before any observer is made.
     */
    public static final AppStateObserver createEventHandler(AppStateListener eventHandler) {
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        return new AppStateObserver(eventHandler);
    }

    /**
     * Each typed getter like this one casts its Lazy's value. The instance is built on the first
     * call and shared by all later callers.
     */
    public static final Diagnostics getDiagnostics() {
        return (Diagnostics) diagnosticsLazy.getValue();
    }

    /**
     * Builds the wrapper as a task on the SharedPrefs executor and blocks the caller until
     * submitAndGet returns. A null result is only logged, with a NullSharedPreferencesException
     * created for the log rather than thrown, so callers must handle a null return.
     */
    public static final SharedPreferencesWrapper getSharedPreferences(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        d_2 task = new d_2(9, context, name);
        SharedPreferencesWrapper preferences = (SharedPreferencesWrapper) getSharedPrefsExecutor().submitAndGet(task);
        if (preferences == null) {
            DBUtil.log(0, "Trying to access sharedPref while being NULL", new NullSharedPreferencesException());
        }
        return preferences;
    }

    /**
     * Not cached: every call makes a new DispatchHandler with its own new DatabaseMigration.
     */
    public static final DispatchHandler createDbHelper() {
        return new DispatchHandler(new DatabaseMigration(27));
    }

    /**
     * Takes the ordered executor from the ThreadPoolManager singleton. The not-null check throws
     * if that field is null, instead of passing null on.
     */
    public static OrderedExecutor getOrderedExecutor() {
        OrderedExecutor orderedExecutor = ThreadPoolManager.getInstance().orderedExecutor;
        Intrinsics.checkNotNullExpressionValue(orderedExecutor, "getInstance().orderedExecutor");
        return orderedExecutor;
    }

    /**
     * Created on first use by getReproScreenshotsDirectory, then reused.
     */
    private static com.instabug.library.ReproScreenshotsDirectory reproScreenshotsDirectory;

    /** The sessions' repro screenshots folder, its watchers' changes on the ordered executor; made once. */
    public static synchronized com.instabug.library.ReproScreenshotsDirectory getReproScreenshotsDirectory() {
        // The check and the assignment both run under the class monitor (static synchronized), so
        // concurrent first calls still create a single instance. The same holds for the two
        // getters below.
        if (reproScreenshotsDirectory == null) {
            reproScreenshotsDirectory = new com.instabug.library.ReproScreenshotsDirectory(getOrderedExecutor());
        }
        return reproScreenshotsDirectory;
    }

    private static SettingsProvider settingsProvider;

    private static com.instabug.library.visualusersteps.VisualUserStepsProvider visualUserStepsProvider;

    /** The feature flags' settings (their mode and store limit), made once. */
    public static synchronized SettingsProvider getSettingsProvider() {
        if (settingsProvider == null) {
            // Callers see only the SettingsProvider type, but the object handed out is a
            // LogStoreSettings.
            settingsProvider = new LogStoreSettings();
        }
        return settingsProvider;
    }

    /** Where the visual user steps are kept, made once. */
    public static synchronized com.instabug.library.visualusersteps.VisualUserStepsProvider getVisualUserStepsProvider() {
        if (visualUserStepsProvider == null) {
            visualUserStepsProvider = new com.instabug.library.visualusersteps.VisualUserStepsProvider();
        }
        return visualUserStepsProvider;
    }

    public static final VisualUserStepsManager getVisualUserStepsManager() {
        return (VisualUserStepsManager) visualUserStepsLazy.getValue();
    }

    public static final InstabugCore getInstabugCore() {
        return (InstabugCore) instabugLazy.getValue();
    }

    public static final UserStepsCapture getUserStepsCapture() {
        return (UserStepsCapture) userStepsLazy.getValue();
    }

    public static final TrackingService getTrackingService() {
        return (TrackingService) trackingLazy.getValue();
    }

    /**
     * Looks the executor up by its name on every call instead of caching it here.
     * getSharedPreferences runs its task on whatever this returns.
     */
    public static final ResultExecutor getSharedPrefsExecutor() {
        ResultExecutor resultExecutor = ThreadPoolManager.getReturnableSingleThreadExecutor("SharedPrefs");
        Intrinsics.checkNotNullExpressionValue(resultExecutor, "getReturnableSingleThreadExecutor(\"SharedPrefs\")");
        return resultExecutor;
    }
}
