/*
 * Stand-in for R8's merged name com.google.firebase.remoteconfig.internal.d_2 as the bug-report SDK uses it
 * (no real library has it): kind 9, the task ServiceLocator.getSharedPreferences runs on its "SharedPrefs"
 * executor, opening the named private preferences file of the context, wrapped.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper;
import tasks.Task2;

public final class d_2 implements Task2 {
    private final int kind;
    private final Context context;
    private final String name;

    public d_2(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    @Override
    public Object execute() {
        if (kind != 9) {
            throw new IllegalStateException("kind " + kind);
        }
        return new SharedPreferencesWrapper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
