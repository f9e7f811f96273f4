/*
 * Produces an HttpInterceptor from the Account. On get(), it pulls the Account from its provider
 * and hands it, with the module, to provideInterceptor.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.source.remote.interceptor.HttpInterceptor

import dagger.internal.Factory

import javax.inject.Provider

class RepositoryDataModule_ProvideInterceptorFactory(
    private val module: RepositoryDataModule,
    private val userInfoProvider: Provider<Account>
) : Factory<HttpInterceptor> {
    /**
     * Re-resolves the Account and re-invokes the module on every call.
     */
    override fun get(): HttpInterceptor = provideInterceptor(module, userInfoProvider.get())

    companion object {
        // Stores the module and the provider without calling the provider.
        @JvmStatic
        fun create(module: RepositoryDataModule,
                userInfoProvider: Provider<Account>): RepositoryDataModule_ProvideInterceptorFactory =
                RepositoryDataModule_ProvideInterceptorFactory(module, userInfoProvider)

        // A null from the module becomes a NullPointerException, so callers never receive null.
        @JvmStatic
        fun provideInterceptor(module: RepositoryDataModule, account: Account): HttpInterceptor =
                module.provideInterceptor(account)!!
    }
}
