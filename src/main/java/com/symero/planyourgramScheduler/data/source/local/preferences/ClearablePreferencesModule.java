/*
 * Stateless factory whose provideClearablePreferences builds a new ClearablePreferences from the
 * given application on every call.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences;

import com.symero.planyourgramScheduler.PlannApplication;

public final class ClearablePreferencesModule {
    
    public static final int $stable = 0;
    
    public ClearablePreferencesModule() {
        super();
    }
    
    public final ClearablePreferences provideClearablePreferences(PlannApplication app) {
        return new ClearablePreferences(app);
    }
}
