package apmconfig;

import android.content.SharedPreferences;

/**
 * The APM's configuration on its preferences (null when none): read through them, written through their editor.
 */
public final class ApmConfigurationProvider implements ApmConfiguration {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public ApmConfigurationProvider(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences != null ? preferences.edit() : null;
    }
}
