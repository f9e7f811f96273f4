/*
 * Stand-in for com.instabug.library.settings.SettingsRepository (in no file), the bug-report SDK's settings
 * as kept on the device: the app token last seen, which the core checks keep in the SDK's core preferences
 * ("instabug", ib_app_token).
 */
package com.instabug.library.settings;

import android.content.Context;
import com.instabug.library.internal.servicelocator.ServiceLocator;

public final class SettingsRepository {
    public final String appToken;

    private SettingsRepository(String appToken) {
        this.appToken = appToken;
    }

    public static SettingsRepository getInstance(Context context) {
        android.content.SharedPreferences preferences = ServiceLocator.getSharedPreferences(context, "instabug");
        return new SettingsRepository(preferences == null ? null : preferences.getString("ib_app_token", null));
    }
}
