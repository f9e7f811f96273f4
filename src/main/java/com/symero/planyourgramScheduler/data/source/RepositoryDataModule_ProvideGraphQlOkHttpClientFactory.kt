/*
 * Supplies the OkHttpClient for the GraphQL path. On get(), it takes a GraphQlHttpInterceptor from
 * grapgQlHttpInterceptorProvider and passes it to RepositoryDataModule.provideGraphQlOkHttpClient.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.data.source.remote.interceptor.GraphQlHttpInterceptor

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient

class RepositoryDataModule_ProvideGraphQlOkHttpClientFactory(
    private val module: RepositoryDataModule,
    private val grapgQlHttpInterceptorProvider: Provider<GraphQlHttpInterceptor>
) : Factory<OkHttpClient> {
    /**
     * A fresh interceptor is requested from the provider on each call, and the client is not
     * cached here.
     */
    override fun get(): OkHttpClient = provideGraphQlOkHttpClient(module,
        grapgQlHttpInterceptorProvider.get())

    companion object {
        // The provider is held unresolved until get() is called.
        @JvmStatic
        fun create(module: RepositoryDataModule, grapgQlHttpInterceptorProvider:
                Provider<GraphQlHttpInterceptor>):
                RepositoryDataModule_ProvideGraphQlOkHttpClientFactory =
                RepositoryDataModule_ProvideGraphQlOkHttpClientFactory(module,
                        grapgQlHttpInterceptorProvider)

        // Throws NullPointerException if the module yields null instead of a client.
        @JvmStatic
        fun provideGraphQlOkHttpClient(module: RepositoryDataModule, interceptor:
                GraphQlHttpInterceptor): OkHttpClient = module.provideGraphQlOkHttpClient(interceptor)!!
    }
}
