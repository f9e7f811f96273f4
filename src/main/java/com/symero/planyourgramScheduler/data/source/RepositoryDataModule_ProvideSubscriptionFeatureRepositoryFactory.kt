/*
 * Supplies the SubscriptionFeatureRepository to Dagger from two inputs: the application object and
 * a LocalDataSource, each taken from its own provider and passed to
 * RepositoryDataModule.provideSubscriptionFeatureRepository. create() only records the module and
 * the providers, and construction happens in get().
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository

import dagger.internal.Factory

import javax.inject.Provider

class RepositoryDataModule_ProvideSubscriptionFeatureRepositoryFactory (
    private val module: RepositoryDataModule,
    private val contextProvider: Provider<*>,
    private val localRepositoryProvider: Provider<*>,
) : Factory<SubscriptionFeatureRepository> {
    override fun get(): SubscriptionFeatureRepository {
        // Arguments are resolved in the order the module method takes them, context first. Either
        // cast throws ClassCastException if its provider yields a different type, and in that case
        // nothing reaches the module.
        return provideSubscriptionFeatureRepository(module, contextProvider.get() as PlannApplication, localRepositoryProvider.get() as LocalDataSource)
    }

    companion object {
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
            contextProvider: Provider<*>,
            localRepositoryProvider: Provider<*>
        ): RepositoryDataModule_ProvideSubscriptionFeatureRepositoryFactory {
            return RepositoryDataModule_ProvideSubscriptionFeatureRepositoryFactory(
                module,
                contextProvider,
                localRepositoryProvider
            )
        }
        @JvmStatic
        fun provideSubscriptionFeatureRepository(
            instance: RepositoryDataModule,
            context: PlannApplication,
            localDataSource: LocalDataSource
        ):
                SubscriptionFeatureRepository {
            return instance.provideSubscriptionFeatureRepository(context, localDataSource)
        }
    }
}
