/*
 * Turns a Retrofit from its provider into an AIRemoteService. It does this by passing the
 * Retrofit, with the module, to RepositoryDataModule.provideAIRemoteService; create only wires the
 * factory together.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.data.source.remote.AIRemoteService

import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

class RepositoryDataModule_ProvideAIRemoteServiceFactory(
    private val module: RepositoryDataModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<AIRemoteService> {
    /**
     * Each call fetches a Retrofit from the provider and runs the module method again; nothing is
     * cached here.
     */
    override fun get(): AIRemoteService = provideAIRemoteService(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: RepositoryDataModule,
                retrofitProvider: Provider<Retrofit>): RepositoryDataModule_ProvideAIRemoteServiceFactory
                =
                RepositoryDataModule_ProvideAIRemoteServiceFactory(module, retrofitProvider)

        // Throws NullPointerException if the module returns null instead of a service.
        @JvmStatic
        fun provideAIRemoteService(module: RepositoryDataModule, retrofit: Retrofit): AIRemoteService
                = module.provideAIRemoteService(retrofit)!!
    }
}
