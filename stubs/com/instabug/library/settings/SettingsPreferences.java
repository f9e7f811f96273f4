/*
 * Stand-in for com.instabug.library.settings.SettingsPreferences, the bug-report SDK's settings kept in
 * its core preferences file ("instabug"): the preferences and an editor of them; none before the SDK is built.
 * The core checks (coreSDKChecks/CoreSdkChecks) name it settings.PreferencesHolder and take it by current().
 */
package com.instabug.library.settings;

import android.content.Context;
import android.content.SharedPreferences;
import com.instabug.library.InstabugContext;
import com.instabug.library.internal.servicelocator.ServiceLocator;

public final class SettingsPreferences {
    private static SettingsPreferences instance;

    public final Object sharedPreferences;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private SettingsPreferences(SharedPreferences preferences) {
        sharedPreferences = preferences;
        this.preferences = preferences;
        editor = preferences == null ? null : preferences.edit();
    }

    public static synchronized SettingsPreferences getInstance() {
        Context context = InstabugContext.getApplicationContext();
        if (context == null) {
            return null;
        }
        if (instance == null) {
            instance = new SettingsPreferences(ServiceLocator.getSharedPreferences(context, "instabug"));
        }
        return instance;
    }

    public static SettingsPreferences current() {
        return getInstance();
    }
}
