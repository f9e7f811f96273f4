/*
 * Supplies ClearablePreferences to Dagger. get() takes the application from appProvider and passes
 * it, with the module, to the static provideClearablePreferences, which hands the work to the
 * module. Nothing is cached here, so every get() reaches the module again. create() only builds
 * the factory and calls neither provider nor module.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences

import com.symero.planyourgramScheduler.PlannApplication
import dagger.internal.Factory
import javax.inject.Provider

class ClearablePreferencesModule_ProvideClearablePreferencesFactory(
    private val module: ClearablePreferencesModule,
    private val appProvider: Provider<PlannApplication>
) : Factory<ClearablePreferences> {

    override fun get(): ClearablePreferences {
        return provideClearablePreferences(module, appProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: ClearablePreferencesModule,
            appProvider: Provider<PlannApplication>
        ): ClearablePreferencesModule_ProvideClearablePreferencesFactory {
            return ClearablePreferencesModule_ProvideClearablePreferencesFactory(module, appProvider)
        }

        @JvmStatic
        fun provideClearablePreferences(
            module: ClearablePreferencesModule,
            application: PlannApplication
        ): ClearablePreferences {
            // The !! converts a null result from the module into a NullPointerException at this
            // point, so a caller never receives a null ClearablePreferences.
            return module.provideClearablePreferences(application)!!
        }
    }
}
