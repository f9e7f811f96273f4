/*
 * Stand-in for com.instabug.library.InstabugContext, the bug-report SDK's holder of the application it was built
 * with (absent from the tree's copy; the served SDK stays off the class path, LIBRARIES.md §3). The SDK's entry
 * (Instabug.Builder) hands it the application; until then the copy's callers get no context and the SDK counts as
 * not enabled, as they expect.
 */
package com.instabug.library;

import android.app.Application;
import android.content.Context;

public final class InstabugContext {
    private static volatile InstabugContext instance;

    private final Application application;

    private InstabugContext(Application application) {
        this.application = application;
    }

    /** Called by the SDK's builder: from now on the SDK has its context and is enabled. */
    static void init(Application application) {
        instance = new InstabugContext(application);
    }

    public static InstabugContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        InstabugContext current = instance;
        return current == null ? null : current.application;
    }

    public static Context getApplicationContext() {
        InstabugContext current = instance;
        return current == null ? null : current.application.getApplicationContext();
    }

    public static boolean isSdkEnabled() {
        return instance != null;
    }

    public static boolean isEnabled() {
        return isSdkEnabled();
    }
}
