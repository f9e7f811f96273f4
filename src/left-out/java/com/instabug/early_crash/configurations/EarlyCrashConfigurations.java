/*
 * Holds an Android Context and two lazily created values, each built by a provider object given
 * this instance, so neither is created until first read.
 */
package com.instabug.early_crash.configurations;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EarlyCrashConfigurations {

    public final Context context;
    public final Lazy quaviLio;
    public final Lazy cacheSettings;

    public EarlyCrashConfigurations(Context context) {
        this.context = context;
        this.quaviLio = LazyKt.lazy(new PreferencesProvider(this));
        // EarlyRenlaTroListener reads this value as a SharedPreferences.Editor, and that first
        // getValue call is what creates it.
        this.cacheSettings = LazyKt.lazy(new PreferencesEditorProvider(this));
    }
}
