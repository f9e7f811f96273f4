/*
 * Produces an AIHttpInterceptor from the Account. On get(), it takes the Account from its provider
 * and passes it, with the module, to provideIAInterceptor.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.source.remote.interceptor.AIHttpInterceptor

import dagger.internal.Factory

import javax.inject.Provider

class RepositoryDataModule_ProvideIAInterceptorFactory(
    private val module: RepositoryDataModule,
    private val userInfoProvider: Provider<Account>
) : Factory<AIHttpInterceptor> {
    /**
     * The Account is resolved on each call, and a new module call follows each time.
     */
    override fun get(): AIHttpInterceptor = provideIAInterceptor(module, userInfoProvider.get())

    companion object {
        // Holds the provider unresolved until get().
        @JvmStatic
        fun create(module: RepositoryDataModule,
                userInfoProvider: Provider<Account>): RepositoryDataModule_ProvideIAInterceptorFactory
                = RepositoryDataModule_ProvideIAInterceptorFactory(module, userInfoProvider)

        // The non-null assertion makes a null interceptor from the module fail here with
        // NullPointerException.
        @JvmStatic
        fun provideIAInterceptor(module: RepositoryDataModule, account: Account):
                AIHttpInterceptor = module.provideIAInterceptor(account)!!
    }
}
