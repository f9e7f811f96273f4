package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tray's {@code AppPreferences} (net.grandcentrix.tray, served by no registry here): the app's
 * process-wide key-value preferences, of which the old generation's {@code DBHelper}s read the values they move
 * into their key-value table. Kept in the app's shared preferences file {@code tray}; only the readers the
 * callers use.
 */
public class AppPreferences {
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("tray", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
