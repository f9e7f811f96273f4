/*
 * Supplies a Retrofit for the AI calls. On get(), it resolves Gson and then an OkHttpClient from
 * their providers and forwards both to RepositoryDataModule.provideAIRetrofit.
 */
package com.symero.planyourgramScheduler.data.source

import com.google.gson.Gson

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class RepositoryDataModule_ProvideAIRetrofitFactory(
    private val module: RepositoryDataModule,
    private val gsonProvider: Provider<Gson>,
    private val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<Retrofit> {
    /**
     * Gson is resolved before the client; both are requested fresh on each call.
     */
    override fun get(): Retrofit = provideAIRetrofit(module, gsonProvider.get(),
        okHttpClientProvider.get())

    companion object {
        // Builds the factory without calling either provider.
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
            gsonProvider: Provider<Gson>,
            okHttpClientProvider: Provider<OkHttpClient>
        ): RepositoryDataModule_ProvideAIRetrofitFactory =
            RepositoryDataModule_ProvideAIRetrofitFactory(module, gsonProvider, okHttpClientProvider)

        // Usable without a factory instance; a null from the module surfaces here as a
        // NullPointerException.
        @JvmStatic
        fun provideAIRetrofit(
            module: RepositoryDataModule,
            gson: Gson,
            okHttpClient: OkHttpClient
        ): Retrofit = module.provideAIRetrofit(gson, okHttpClient)!!
    }
}
