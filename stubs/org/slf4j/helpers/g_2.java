/*
 * Stand-in for org.slf4j.helpers.g_2, R8's merged name of the bug-report SDK's APM app flows' service locator (in no
 * file; slf4j has no such class). Of it, what app.diagnostics' providers call: the app flows' executor (p), their
 * settings (a), their handler (b: the state handler on the APM's database and logger), the weakly held callbacks
 * ConfigProvider's and DiagnosticsHelper's providers cache (j, l, k, o, h), the check a flow's start runs first (f: the
 * flows abandoned before the app's last return to the foreground ended, app.flow2.FlowStateUpdater's timestamp kind)
 * and the app flows' own callback (d), which no file in the build makes: none.
 */
package org.slf4j.helpers;

import apm.session.NetworkLogTracker;
import app.diagnostics.ConfigProvider;
import app.flow2.Callback;
import app.flow2.FlowStateUpdater;
import com.instabug.apm.appflow.handler.AppFlowDatabaseHandler;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.handler.AppFlowStateHandler;
import com.instabug.apm.di.f_2;
import flowsettings.FlowConfig;
import flowsettings.FlowConfigSource;

import java.lang.ref.Reference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class g_2 {
    public static Reference j;
    public static Reference l;
    public static Reference k;
    public static Reference o;
    public static Reference h;

    private static ExecutorService executor;
    private static FlowConfig config;
    private static AppFlowHandler handler;

    private g_2() {
    }

    /** The app flows' executor: their tasks in turn on one thread. */
    public static synchronized ExecutorService p() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /** The app flow settings: off and 0 while no configuration hands them out. */
    public static synchronized FlowConfigSource a() {
        if (config == null) {
            config = new FlowConfig();
        }
        return config;
    }

    /** The app flows' handler on the APM's database; its DAOs and clock are read by none of its calls. */
    public static synchronized AppFlowHandler b() {
        if (handler == null) {
            AppFlowDatabaseHandler storage = new AppFlowDatabaseHandler(f_2.n(), f_2.w0(), null, null, null);
            handler = new AppFlowStateHandler(storage, new NetworkLogTracker(), null, a(), f_2.w0());
        }
        return handler;
    }

    /** A flow start's first step: given its start time, the flows abandoned since the latest foreground event ended. */
    public static Callback f(AppFlowHandler handler) {
        return new FlowStateUpdater(new ConfigProvider(4), handler);
    }

    /** The app flows' own callback: no file in the build makes one. */
    public static Object d() {
        return null;
    }
}
