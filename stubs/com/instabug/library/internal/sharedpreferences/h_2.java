/*
 * Stand-in for com.instabug.library.internal.sharedpreferences.h_2 (in no file), R8's name of the bug-report
 * SDK's preferences of one of its features: the values read (getLong, getString) from the preferences it wraps.
 */
package com.instabug.library.internal.sharedpreferences;

import android.content.SharedPreferences;

public final class h_2 {
    private final SharedPreferences preferences;

    public h_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
