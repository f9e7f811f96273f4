/*
 * Supplies PersistentPreferences to Dagger. On each get(), the application comes from appProvider
 * and goes, with the module, into the static providePersistentPreferences, which calls the module.
 * No result is stored, so repeated get() calls repeat the module call. create() just pairs the
 * module with the provider.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences

import com.symero.planyourgramScheduler.PlannApplication
import dagger.internal.Factory
import javax.inject.Provider

class PersistentPreferencesModule_ProvidePersistentPreferencesFactory(
    private val module: PersistentPreferencesModule,
    private val appProvider: Provider<PlannApplication>
) : Factory<PersistentPreferences> {

    override fun get(): PersistentPreferences {
        return providePersistentPreferences(module, appProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: PersistentPreferencesModule,
            appProvider: Provider<PlannApplication>
        ): PersistentPreferencesModule_ProvidePersistentPreferencesFactory {
            return PersistentPreferencesModule_ProvidePersistentPreferencesFactory(module, appProvider)
        }

        @JvmStatic
        fun providePersistentPreferences(
            module: PersistentPreferencesModule,
            application: PlannApplication
        ): PersistentPreferences {
            // The !! makes a null from the module fail immediately with NullPointerException, so
            // the declared non-null return type holds.
            return module.providePersistentPreferences(application)!!
        }
    }
}
