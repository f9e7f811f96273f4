/*
 * Supplies the Retrofit used for media uploads by taking a Gson and an OkHttpClient from providers
 * and passing them to RepositoryDataModule.provideUploadMediaRetrofit. Its inputs have the same
 * types as the main Retrofit factory's, so the two differ only in which module method runs and
 * which providers are passed to create().
 */
package com.symero.planyourgramScheduler.data.source

import com.google.gson.Gson

import dagger.internal.Factory

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import javax.inject.Provider

class RepositoryDataModule_ProvideUploadMediaRetrofitFactory(
    private val module: RepositoryDataModule,
    private val gsonProvider: Provider<*>,
    private val okHttpClientProvider: Provider<*>,
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        // Gson is taken before the client, and a provider bound to the wrong type throws
        // ClassCastException here.
        return provideUploadMediaRetrofit(module, gsonProvider.get() as com.google.gson.Gson, okHttpClientProvider.get() as OkHttpClient)
    }

    companion object {
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
            gsonProvider: Provider<*>,
            okHttpClientProvider: Provider<*>
        ): RepositoryDataModule_ProvideUploadMediaRetrofitFactory {
            return RepositoryDataModule_ProvideUploadMediaRetrofitFactory(
                module,
                gsonProvider,
                okHttpClientProvider
            )
        }

        @JvmStatic
        fun provideUploadMediaRetrofit(
            instance: RepositoryDataModule,
            gson: com.google.gson.Gson,
            okHttpClient: OkHttpClient
        ): Retrofit {
            return instance.provideUploadMediaRetrofit(gson, okHttpClient)
        }
    }
}
