/*
 * Supplies a LocalDataSource to Dagger by taking the application object from a provider and
 * handing it to RepositoryDataModule.provideLocalDateSource. create() only stores the module and
 * the provider in a new factory, and the data source is built later, on each get() call.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource

import dagger.internal.Factory

import javax.inject.Provider

class RepositoryDataModule_ProvideLocalDateSourceFactory(
    private val module: RepositoryDataModule,
    private val contextProvider: Provider<*>,
) : Factory<LocalDataSource> {
    override fun get(): LocalDataSource {
        // The star-projected provider is cast to PlannApplication on every call, so a provider
        // that yields another type throws ClassCastException here.
        return provideLocalDateSource(module, contextProvider.get() as PlannApplication)
    }

    companion object {
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
            contextProvider: Provider<*>
        ): RepositoryDataModule_ProvideLocalDateSourceFactory {
            return RepositoryDataModule_ProvideLocalDateSourceFactory(
                module,
                contextProvider
            )
        }
        @JvmStatic
        fun provideLocalDateSource(
            instance: RepositoryDataModule,
            context: PlannApplication
        ):
                LocalDataSource {
            return instance.provideLocalDateSource(context)
        }
    }
}
