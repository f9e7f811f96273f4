/*
 * Builds the main OkHttpClient for Dagger from an HttpInterceptor and the application object, both
 * taken from providers on each get() call and passed to RepositoryDataModule.provideOkHttpClient.
 * The static provideOkHttpClient lets a caller that already holds both arguments skip the
 * providers.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.source.remote.interceptor.HttpInterceptor

import dagger.internal.Factory

import okhttp3.OkHttpClient

import javax.inject.Provider

class RepositoryDataModule_ProvideOkHttpClientFactory(
    private val module: RepositoryDataModule,
    private val interceptorProvider: Provider<*>,
    private val applicationProvider: Provider<*>,
) : Factory<OkHttpClient> {
    override fun get(): OkHttpClient {
        // The interceptor provider is resolved first, then the application provider, and only then
        // is the module called. Each value is cast from the star-projected type, so a mismatched
        // binding throws ClassCastException before any client is built.
        return provideOkHttpClient(module, interceptorProvider.get() as HttpInterceptor, applicationProvider.get() as PlannApplication)
    }

    companion object {
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
            interceptorProvider: Provider<*>,
            applicationProvider: Provider<*>
        ): RepositoryDataModule_ProvideOkHttpClientFactory {
            return RepositoryDataModule_ProvideOkHttpClientFactory(
                module,
                interceptorProvider,
                applicationProvider
            )
        }
        @JvmStatic
        fun provideOkHttpClient(
            instance: RepositoryDataModule,
            interceptor: HttpInterceptor,
            application: PlannApplication
        ): OkHttpClient {
            return instance.provideOkHttpClient(interceptor, application)
        }
    }
}
