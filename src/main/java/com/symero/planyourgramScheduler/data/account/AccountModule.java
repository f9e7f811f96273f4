/*
 * Builds an Account by passing three preference stores, in the order received, to a new
 * AccountImpl. The module has no fields.
 */
package com.symero.planyourgramScheduler.data.account;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;

import kotlin.jvm.internal.Intrinsics;
public final class AccountModule {
    public static final int $stable = 0;

    /**
     * Each call constructs a new AccountImpl. Nulls are rejected here first, and the constructor
     * then repeats the same checks.
     */
    public final Account provideAccount(ClearablePreferences clearablePreferences, PersistentPreferences persistentPreferences, EncryptedPreferences encryptedPreferences) {
        Intrinsics.checkNotNullParameter(clearablePreferences, "clearablePreferences");
        Intrinsics.checkNotNullParameter(persistentPreferences, "persistentPreferences");
        Intrinsics.checkNotNullParameter(encryptedPreferences, "encryptedPreferences");
        return new AccountImpl(clearablePreferences, persistentPreferences, encryptedPreferences);
    }
}
