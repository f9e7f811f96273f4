/*
 * Supplies EncryptedPreferences to Dagger. get() asks appProvider for the application and forwards
 * it, with the module, to provideEncryptedPreferences, which calls the module's method. The
 * factory keeps no instance, so each get() asks the module for a new result. create() only wires
 * the two dependencies together.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences

import com.symero.planyourgramScheduler.PlannApplication
import dagger.internal.Factory
import javax.inject.Provider

class EncryptedPreferencesModule_ProvideEncryptedPreferencesFactory(
    private val module: EncryptedPreferencesModule,
    private val appProvider: Provider<PlannApplication>
) : Factory<EncryptedPreferences> {

    override fun get(): EncryptedPreferences {
        return provideEncryptedPreferences(module, appProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: EncryptedPreferencesModule,
            appProvider: Provider<PlannApplication>
        ): EncryptedPreferencesModule_ProvideEncryptedPreferencesFactory {
            return EncryptedPreferencesModule_ProvideEncryptedPreferencesFactory(module, appProvider)
        }

        @JvmStatic
        fun provideEncryptedPreferences(
            module: EncryptedPreferencesModule,
            application: PlannApplication
        ): EncryptedPreferences {
            // If the module returns null, the !! throws NullPointerException here instead of
            // passing null into the object graph.
            return module.provideEncryptedPreferences(application)!!
        }
    }
}
