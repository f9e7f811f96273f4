/*
 * Turns a Retrofit from its provider into a LinktreeGraphQlRemoteService. It does so by calling
 * RepositoryDataModule.provideGraphQlRemoteService; create only builds the factory.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.data.source.remote.LinktreeGraphQlRemoteService

import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

class RepositoryDataModule_ProvideGraphQlRemoteServiceFactory(
    private val module: RepositoryDataModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<LinktreeGraphQlRemoteService> {
    /**
     * Each call resolves the Retrofit again and re-invokes the module, with no caching in this
     * class.
     */
    override fun get(): LinktreeGraphQlRemoteService =
        provideGraphQlRemoteService(module, retrofitProvider.get())

    companion object {
        // Captures the provider without calling it.
        @JvmStatic
        fun create(module: RepositoryDataModule,
                retrofitProvider: Provider<Retrofit>): RepositoryDataModule_ProvideGraphQlRemoteServiceFactory
                =
                RepositoryDataModule_ProvideGraphQlRemoteServiceFactory(module, retrofitProvider)

        // The non-null assertion turns a null from the module into a NullPointerException.
        @JvmStatic
        fun provideGraphQlRemoteService(module: RepositoryDataModule, retrofit: Retrofit):
                LinktreeGraphQlRemoteService =
                module.provideGraphQlRemoteService(retrofit)!!
    }
}
