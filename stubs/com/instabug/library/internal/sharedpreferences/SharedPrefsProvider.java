/*
 * Stand-in for com.instabug.library.internal.sharedpreferences.SharedPrefsProvider, the bug-report SDK's
 * static access to its core preferences (CorePrefsProvider): null before the SDK is built.
 */
package com.instabug.library.internal.sharedpreferences;

import android.content.SharedPreferences;

public final class SharedPrefsProvider {
    private SharedPrefsProvider() {
    }

    public static SharedPreferences getSharedPreferences() {
        return CorePrefsProvider.INSTANCE.invoke();
    }
}
