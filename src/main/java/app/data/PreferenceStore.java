/*
 * Gives one shared holder for the announcements' preferences, made on the first call once the app
 * context is known, with a reader and a single editor both taken from the same preferences.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.InstabugContext;
import com.instabug.library.internal.servicelocator.ServiceLocator;
import com.instabug.library.internal.sharedpreferences.h_2;

/**
 * The bug-report SDK's announcements' preferences ("instabug_announcements"): read through {@code preferences},
 * written through {@code editor}; none before the SDK has its context.
 */
public final class PreferenceStore {
    private static PreferenceStore announcementsStore;

    public final h_2 preferences;
    public final SharedPreferences.Editor editor;

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = new h_2(preferences);
        this.editor = preferences.edit();
    }

    /**
     * Returns null while the context is missing and tries again on the next call; synchronized so
     * that concurrent first calls build only one store.
     */
    public static synchronized PreferenceStore getAnnouncementsStore() {
        Context context = InstabugContext.getApplicationContext();
        if (announcementsStore == null && context != null) {
            announcementsStore = new PreferenceStore(ServiceLocator.getSharedPreferences(context, "instabug_announcements"));
        }
        return announcementsStore;
    }
}
