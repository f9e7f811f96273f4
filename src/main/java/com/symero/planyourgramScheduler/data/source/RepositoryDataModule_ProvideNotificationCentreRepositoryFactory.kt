/*
 * Supplies a NotificationCentreRepository to Dagger by calling
 * RepositoryDataModule.provideNotificationCentreRepository, which takes no other dependencies, so
 * the factory holds only the module.
 */
package com.symero.planyourgramScheduler.data.source

import dagger.internal.Factory

class RepositoryDataModule_ProvideNotificationCentreRepositoryFactory (
   private val module: RepositoryDataModule,
): Factory<NotificationCentreRepository> {
    override fun get(): NotificationCentreRepository {
        // Each get() calls the module method again instead of returning a stored instance.
        return provideNotificationCentreRepository(module)
    }

    companion object {
        @JvmStatic
        fun create(module: RepositoryDataModule): RepositoryDataModule_ProvideNotificationCentreRepositoryFactory {
            return RepositoryDataModule_ProvideNotificationCentreRepositoryFactory(module)
        }

        @JvmStatic
        fun provideNotificationCentreRepository(instance: RepositoryDataModule): NotificationCentreRepository {
            return instance.provideNotificationCentreRepository()
        }
    }
}
