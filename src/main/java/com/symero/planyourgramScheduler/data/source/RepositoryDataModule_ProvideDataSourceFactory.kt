/*
 * Builds the app's DataSource from five dependencies. On get(), it resolves the application, the
 * RemoteService, the LocalDataSource, the Account and Gson, in that order, and hands them with the
 * module to provideDataSource. The static create only stores the providers, and the static
 * provideDataSource accepts instances already built.
 */
package com.symero.planyourgramScheduler.data.source

import com.google.gson.Gson
import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.RemoteService

import dagger.internal.Factory

import javax.inject.Provider

class RepositoryDataModule_ProvideDataSourceFactory(
    private val module: RepositoryDataModule,
    private val contextProvider: Provider<PlannApplication>,
    private val remoteServiceProvider: Provider<RemoteService>,
    private val localRepositoryProvider: Provider<LocalDataSource>,
    private val userInfoProvider: Provider<Account>,
    private val gsonProvider: Provider<Gson>
) : Factory<DataSource> {
    /**
     * The argument order mirrors the module method's parameters; swapping providers of the same
     * type would compile but wire the wrong objects. Each call re-resolves all five providers.
     */
    override fun get(): DataSource = provideDataSource(module, contextProvider.get(),
        remoteServiceProvider.get(), localRepositoryProvider.get(), userInfoProvider.get(),
        gsonProvider.get())

    companion object {
        // No provider is called here; construction is lazy until get().
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
            contextProvider: Provider<PlannApplication>,
            remoteServiceProvider: Provider<RemoteService>,
            localRepositoryProvider: Provider<LocalDataSource>,
            userInfoProvider: Provider<Account>,
            gsonProvider: Provider<Gson>
        ): RepositoryDataModule_ProvideDataSourceFactory =
            RepositoryDataModule_ProvideDataSourceFactory(module, contextProvider,
                remoteServiceProvider, localRepositoryProvider, userInfoProvider, gsonProvider)

        // A null from the module raises NullPointerException at this assertion rather than later
        // in a consumer.
        @JvmStatic
        fun provideDataSource(
            module: RepositoryDataModule,
            application: PlannApplication,
            service: RemoteService,
            source: LocalDataSource,
            account: Account,
            gson: Gson
        ): DataSource = module.provideDataSource(application, service, source, account, gson)!!
    }
}
