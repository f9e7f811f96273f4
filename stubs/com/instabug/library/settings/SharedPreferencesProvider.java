/*
 * Stand-in for com.instabug.library.settings.SharedPreferencesProvider, the bug-report SDK's provider of
 * its core preferences file ("instabug") for a context, opened on first ask.
 */
package com.instabug.library.settings;

import android.content.Context;
import com.instabug.library.internal.servicelocator.ServiceLocator;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SharedPreferencesProvider {
    public final Lazy sharedPreferences;

    public SharedPreferencesProvider(Context context) {
        sharedPreferences = LazyKt.lazy(() -> ServiceLocator.getSharedPreferences(context, "instabug"));
    }
}
