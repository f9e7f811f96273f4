/*
 * Assembles a GraphQlRepository. On get(), it resolves the application, the
 * LinktreeGraphQlRemoteService, the LocalDataSource and the Account, in that order, and forwards
 * them with the module to provideGraphQlRepository. The static create wires up the providers
 * without resolving them. The static provide method takes instances already built.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.LinktreeGraphQlRemoteService
import com.symero.planyourgramScheduler.data.source.remote.repositories.GraphQlRepository

import dagger.internal.Factory

import javax.inject.Provider

class RepositoryDataModule_ProvideGraphQlRepositoryFactory(
    private val module: RepositoryDataModule,
    private val contextProvider: Provider<PlannApplication>,
    private val remoteServiceProvider: Provider<LinktreeGraphQlRemoteService>,
    private val localRepositoryProvider: Provider<LocalDataSource>,
    private val userInfoProvider: Provider<Account>
) : Factory<GraphQlRepository> {
    /**
     * The arguments follow the module method's parameter order: application, service, local
     * source, account. All four providers are asked again on every call, and no repository is kept
     * between calls.
     */
    override fun get(): GraphQlRepository = provideGraphQlRepository(module,
            contextProvider.get(), remoteServiceProvider.get(), localRepositoryProvider.get(),
            userInfoProvider.get())

    companion object {
        // Only stores the module and the providers; nothing is resolved until get().
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
            contextProvider: Provider<PlannApplication>,
            remoteServiceProvider: Provider<LinktreeGraphQlRemoteService>,
            localRepositoryProvider: Provider<LocalDataSource>,
            userInfoProvider: Provider<Account>
        ): RepositoryDataModule_ProvideGraphQlRepositoryFactory =
                RepositoryDataModule_ProvideGraphQlRepositoryFactory(module, contextProvider,
                        remoteServiceProvider, localRepositoryProvider, userInfoProvider)

        // Fails with NullPointerException when the module returns null, so consumers always
        // receive a repository.
        @JvmStatic
        fun provideGraphQlRepository(
            module: RepositoryDataModule,
            application: PlannApplication,
            service: LinktreeGraphQlRemoteService,
            source: LocalDataSource,
            account: Account
        ): GraphQlRepository = module.provideGraphQlRepository(application, service, source,
                account)!!
    }
}
