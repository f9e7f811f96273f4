/*
 * Supplies a Retrofit to Dagger by combining a Gson instance and an OkHttpClient, each taken from
 * its own provider, in RepositoryDataModule.provideRetrofit. create() stores the module and both
 * providers, and no Retrofit exists until get() runs.
 */
package com.symero.planyourgramScheduler.data.source

import com.google.gson.Gson

import dagger.internal.Factory

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import javax.inject.Provider

class RepositoryDataModule_ProvideRetrofitFactory(
    private val module: RepositoryDataModule,
    private val gsonProvider: Provider<*>,
    private val okHttpClientProvider: Provider<*>,
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        // Gson is resolved before the OkHttpClient, so each request for a Retrofit makes both
        // providers supply a value first.
        return provideRetrofit(module, gsonProvider.get() as com.google.gson.Gson, okHttpClientProvider.get() as OkHttpClient)
    }

    companion object {
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
            gsonProvider: Provider<*>,
            okHttpClientProvider: Provider<*>
        ): RepositoryDataModule_ProvideRetrofitFactory {
            return RepositoryDataModule_ProvideRetrofitFactory(
                module,
                gsonProvider,
                okHttpClientProvider
            )
        }

        @JvmStatic
        fun provideRetrofit(
            instance: RepositoryDataModule,
            gson: com.google.gson.Gson,
            okHttpClient: OkHttpClient
        ): Retrofit {
            return instance.provideRetrofit(gson, okHttpClient)
        }
    }
}
