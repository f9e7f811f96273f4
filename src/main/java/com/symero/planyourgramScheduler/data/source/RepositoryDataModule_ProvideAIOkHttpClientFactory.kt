/*
 * Exposes RepositoryDataModule's AI OkHttpClient method as a Dagger Factory. On get(), it pulls an
 * AIHttpInterceptor and then the PlannApplication from their providers and passes both, with the
 * module, to provideAIOkHttpClient. The static provideAIOkHttpClient can also be called directly
 * with instances already built.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.source.remote.interceptor.AIHttpInterceptor

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient

class RepositoryDataModule_ProvideAIOkHttpClientFactory(
    private val module: RepositoryDataModule,
    private val interceptorProvider: Provider<AIHttpInterceptor>,
    private val applicationProvider: Provider<PlannApplication>
) : Factory<OkHttpClient> {
    /**
     * Both providers are asked again on every call, and this class caches no client between calls.
     */
    override fun get(): OkHttpClient = provideAIOkHttpClient(module, interceptorProvider.get(),
        applicationProvider.get())

    companion object {
        // Only stores the module and providers; no provider is called until get() runs.
        @JvmStatic
        fun create(module: RepositoryDataModule, interceptorProvider:
                Provider<AIHttpInterceptor>, applicationProvider: Provider<PlannApplication>):
                RepositoryDataModule_ProvideAIOkHttpClientFactory =
            RepositoryDataModule_ProvideAIOkHttpClientFactory(module, interceptorProvider,
                applicationProvider)

        // The non-null assertion turns a null from the module into a NullPointerException, so
        // callers never receive null.
        @JvmStatic
        fun provideAIOkHttpClient(
            module: RepositoryDataModule,
            interceptor: AIHttpInterceptor,
            application: PlannApplication
        ): OkHttpClient = module.provideAIOkHttpClient(interceptor, application)!!
    }
}
