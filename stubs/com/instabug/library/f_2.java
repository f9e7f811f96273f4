/*
 * Stand-in for R8's merged name com.instabug.library.f_2 (in no file): the bug-report SDK's application
 * context (InstabugContext; null before the SDK is built) and its colour theme; whether the SDK was built (f: it has
 * its app token).
 */
package com.instabug.library;

import android.content.Context;

public final class f_2 {
    private f_2() {
    }

    public static Context b() {
        return InstabugContext.getApplicationContext();
    }

    public static boolean f() {
        return com.instabug.library.settings.SdkSettings.getInstance().getAppToken() != null;
    }

    public static InstabugColorTheme d() {
        return com.instabug.library.settings.SdkSettings.getTheme();
    }
}
