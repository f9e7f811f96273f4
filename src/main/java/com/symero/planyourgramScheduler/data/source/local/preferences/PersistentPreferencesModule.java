/*
 * Provides PersistentPreferences by building a new instance over the given application on every
 * call, with no caching here.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences;

import com.symero.planyourgramScheduler.PlannApplication;

public final class PersistentPreferencesModule {
    public static final int $stable = 0;

    public final PersistentPreferences providePersistentPreferences(PlannApplication app) {
        return new PersistentPreferences(app);
    }
}
