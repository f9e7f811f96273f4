/*
 * Produces a GraphQlHttpInterceptor from the current Account. On get(), it takes the Account from
 * its provider and passes it, with the module, to provideGraphQLHttpInterceptor.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.source.remote.interceptor.GraphQlHttpInterceptor

import dagger.internal.Factory

import javax.inject.Provider

class RepositoryDataModule_ProvideGraphQLHttpInterceptorFactory(
    private val module: RepositoryDataModule,
    private val userInfoProvider: Provider<Account>
) : Factory<GraphQlHttpInterceptor> {
    /**
     * The Account is fetched from the provider on every call, so each interceptor is built from
     * whatever Account the provider returns at that moment.
     */
    override fun get(): GraphQlHttpInterceptor =
        provideGraphQLHttpInterceptor(module, userInfoProvider.get())

    companion object {
        // Stores the module and the provider without resolving the Account.
        @JvmStatic
        fun create(module: RepositoryDataModule,
                userInfoProvider: Provider<Account>): RepositoryDataModule_ProvideGraphQLHttpInterceptorFactory
                =
                RepositoryDataModule_ProvideGraphQLHttpInterceptorFactory(module, userInfoProvider)

        // Non-null assertion: a null interceptor from the module becomes a NullPointerException.
        @JvmStatic
        fun provideGraphQLHttpInterceptor(module: RepositoryDataModule, account: Account):
                GraphQlHttpInterceptor = module.provideGraphQLHttpInterceptor(account)!!
    }
}
