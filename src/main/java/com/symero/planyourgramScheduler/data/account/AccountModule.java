package com.symero.planyourgramScheduler.data.account;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;

import io.sentry.util.a;

public final class AccountModule {
    public static final int $stable = 0;

    /**
     * Builds a new AccountImpl on each call; any sharing of one instance depends on how the caller
     * scopes this provider.
     */
    public final Account provideAccount(ClearablePreferences clearablePreferences, PersistentPreferences persistentPreferences, EncryptedPreferences encryptedPreferences) {
        a.p(clearablePreferences, "clearablePreferences");
        a.p(persistentPreferences, "persistentPreferences");
        a.p(encryptedPreferences, "encryptedPreferences");
        return new AccountImpl(clearablePreferences, persistentPreferences, encryptedPreferences);
    }
}
