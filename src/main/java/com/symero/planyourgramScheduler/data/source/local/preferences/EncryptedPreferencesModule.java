/*
 * Stateless factory whose provideEncryptedPreferences builds a new EncryptedPreferences from the
 * given application on every call.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences;

import com.symero.planyourgramScheduler.PlannApplication;

public final class EncryptedPreferencesModule {
    
    public static final int $stable = 0;
    
    public EncryptedPreferencesModule() {
        super();
    }

    public final EncryptedPreferences provideEncryptedPreferences(PlannApplication app) {
        return new EncryptedPreferences(app);
    }
}
