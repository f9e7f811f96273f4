package com.instabug.library.internal.utils;

import android.content.Context;

/**
 * The SDK's application context, as the session's holder keeps it once the SDK has one.
 */
public final class AppContextHelper {
    public final Context context;

    public AppContextHelper(Context context) {
        this.context = context;
    }
}
