package notifications;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.SharedPrefsProvider;

import java.util.UUID;

/**
 * The bug-report SDK's user data; of it, the user's uuid that its per-user rows are kept under: made once and kept
 * in the SDK's core preferences (a new one each call while they are not there); the user's e-mail (no user is
 * identified to the SDK: the one entered last, kept in its settings).
 */
public final class NotificationPayloads {
    private static final String USER_UUID_KEY = "ib_user_uuid";

    private NotificationPayloads() {
    }

    public static String getUserEmail() {
        com.instabug.library.settings.SettingsPreferences settings = com.instabug.library.settings.SettingsPreferences.getInstance();
        return settings == null || settings.preferences == null ? null : settings.preferences.getString("entered_email", null);
    }

    public static synchronized String getUuid() {
        SharedPreferences preferences = SharedPrefsProvider.getSharedPreferences();
        if (preferences == null) {
            return UUID.randomUUID().toString();
        }
        String uuid = preferences.getString(USER_UUID_KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString(USER_UUID_KEY, uuid).apply();
        }
        return uuid;
    }
}
