/*
 * Stand-in for com.instabug.library.util.extenstions.BusinessAccountsViewModel, R8's merged name of the
 * bug-report SDK's logging extension: a message at a log priority (android.util.Log's levels) under the SDK's tag.
 */
package com.instabug.library.util.extenstions;

import android.util.Log;

public final class BusinessAccountsViewModel {
    private BusinessAccountsViewModel() {
    }

    public static void log(String message, Object unused, int priority) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority)), "IBG-Core", message);
    }
}
