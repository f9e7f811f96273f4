package prefs;

import android.content.SharedPreferences;

/**
 * A preferences file with an editor of it (none when there is no file).
 */
public final class PreferencesHolder {
    public final Object preferences;
    public final Object editor;

    public PreferencesHolder(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences == null ? null : preferences.edit();
    }
}
