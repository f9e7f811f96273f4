/*
 * Assembles an AICaptionRepository from four dependencies. On get(), it resolves the application,
 * the AIRemoteService, the LocalDataSource and the Account, in that order, and forwards them with
 * the module to provideAiCaptionRepositorySource. The static create wires up the factory without
 * touching any provider. The static provide method accepts instances already built, for callers
 * that skip the providers.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.AIRemoteService
import com.symero.planyourgramScheduler.data.source.remote.repositories.AICaptionRepository

import dagger.internal.Factory

import javax.inject.Provider

class RepositoryDataModule_ProvideAiCaptionRepositorySourceFactory(
    private val module: RepositoryDataModule,
    private val contextProvider: Provider<PlannApplication>,
    private val remoteServiceProvider: Provider<AIRemoteService>,
    private val localRepositoryProvider: Provider<LocalDataSource>,
    private val userInfoProvider: Provider<Account>
) : Factory<AICaptionRepository> {
    /**
     * The argument order must match the module method's parameters: application, service, local
     * source, account. Every call asks all four providers again, and this class keeps no
     * repository between calls.
     */
    override fun get(): AICaptionRepository = provideAiCaptionRepositorySource(module,
            contextProvider.get(), remoteServiceProvider.get(), localRepositoryProvider.get(),
            userInfoProvider.get())

    companion object {
        // Only captures the module and the four providers; resolution is deferred until get().
        @JvmStatic
        fun create(module: RepositoryDataModule, contextProvider: Provider<PlannApplication>,
                remoteServiceProvider: Provider<AIRemoteService>,
                localRepositoryProvider: Provider<LocalDataSource>,
                userInfoProvider: Provider<Account>):
                RepositoryDataModule_ProvideAiCaptionRepositorySourceFactory =
                RepositoryDataModule_ProvideAiCaptionRepositorySourceFactory(module, contextProvider,
                        remoteServiceProvider, localRepositoryProvider, userInfoProvider)

        // Fails with NullPointerException when the module returns null, so consumers always get a
        // non-null repository.
        @JvmStatic
        fun provideAiCaptionRepositorySource(
            module: RepositoryDataModule,
            application: PlannApplication,
            service: AIRemoteService,
            source: LocalDataSource,
            account: Account
        ): AICaptionRepository = module.provideAiCaptionRepositorySource(application, service, source,
                account)!!
    }
}
