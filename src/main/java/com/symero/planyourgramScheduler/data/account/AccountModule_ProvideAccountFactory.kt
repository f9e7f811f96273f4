/*
 * Supplies Account instances to a Dagger graph. It fetches one preference store from each of three
 * providers and passes them to AccountModule.provideAccount. The static helpers let callers build
 * the factory or call the module method directly.
 */
package com.symero.planyourgramScheduler.data.account

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AccountModule_ProvideAccountFactory(
  private val module: AccountModule,
  private val clearablePreferencesProvider: Provider<ClearablePreferences>,
  private val persistentPreferencesProvider: Provider<PersistentPreferences>,
  private val encryptedPreferencesProvider: Provider<EncryptedPreferences>
) : Factory<Account> {
  /**
   * Every call asks all three providers again, so whether the same Account comes back depends on
   * the module and providers, not on this factory.
   */
  override fun get(): Account = provideAccount(module, clearablePreferencesProvider.get(),
      persistentPreferencesProvider.get(), encryptedPreferencesProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: AccountModule,
      clearablePreferencesProvider: Provider<ClearablePreferences>,
      persistentPreferencesProvider: Provider<PersistentPreferences>,
      encryptedPreferencesProvider: Provider<EncryptedPreferences>
    ): AccountModule_ProvideAccountFactory = AccountModule_ProvideAccountFactory(module,
        clearablePreferencesProvider, persistentPreferencesProvider, encryptedPreferencesProvider)

    // A null result from the module becomes a NullPointerException with this message, so get()
    // never hands back null.
    @JvmStatic
    fun provideAccount(
      instance: AccountModule,
      clearablePreferences: ClearablePreferences,
      persistentPreferences: PersistentPreferences,
      encryptedPreferences: EncryptedPreferences
    ): Account = Preconditions.checkNotNull(instance.provideAccount(clearablePreferences,
        persistentPreferences, encryptedPreferences), "Cannot return null from a non-@Nullable @Provides method")
  }
}
