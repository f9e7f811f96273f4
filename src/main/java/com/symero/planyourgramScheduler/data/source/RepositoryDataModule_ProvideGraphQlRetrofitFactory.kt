/*
 * Supplies the Retrofit for the GraphQL path. On get(), it resolves Gson and then an OkHttpClient
 * from their providers and forwards both to RepositoryDataModule.provideGraphQlRetrofit.
 */
package com.symero.planyourgramScheduler.data.source

import com.google.gson.Gson

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class RepositoryDataModule_ProvideGraphQlRetrofitFactory(
    private val module: RepositoryDataModule,
    private val gsonProvider: Provider<Gson>,
    private val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<Retrofit> {
    /**
     * Gson is resolved before the client; both come from their providers anew on each call.
     */
    override fun get(): Retrofit = provideGraphQlRetrofit(module, gsonProvider.get(),
        okHttpClientProvider.get())

    companion object {
        // Construction only; neither provider is called here.
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
            gsonProvider: Provider<Gson>,
            okHttpClientProvider: Provider<OkHttpClient>
        ): RepositoryDataModule_ProvideGraphQlRetrofitFactory =
            RepositoryDataModule_ProvideGraphQlRetrofitFactory(module, gsonProvider, okHttpClientProvider)

        // A null from the module surfaces as a NullPointerException at this assertion.
        @JvmStatic
        fun provideGraphQlRetrofit(
            module: RepositoryDataModule,
            gson: Gson,
            okHttpClient: OkHttpClient
        ): Retrofit = module.provideGraphQlRetrofit(gson, okHttpClient)!!
    }
}
