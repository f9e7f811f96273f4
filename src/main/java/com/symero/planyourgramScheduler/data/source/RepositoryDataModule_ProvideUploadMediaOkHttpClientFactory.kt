/*
 * Supplies the OkHttpClient used for media uploads by calling
 * RepositoryDataModule.provideUploadMediaOkHttpClient. That method needs no injected arguments,
 * unlike provideOkHttpClient, which takes an interceptor and the application.
 */
package com.symero.planyourgramScheduler.data.source

import dagger.internal.Factory

import okhttp3.OkHttpClient

class RepositoryDataModule_ProvideUploadMediaOkHttpClientFactory(
    private val module: RepositoryDataModule,
) : Factory<OkHttpClient> {
    override fun get(): OkHttpClient {
        // Each get() builds the client again from the module, and this factory keeps no instance.
        return provideUploadMediaOkHttpClient(module)
    }

    companion object {
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
        ): RepositoryDataModule_ProvideUploadMediaOkHttpClientFactory {
            return RepositoryDataModule_ProvideUploadMediaOkHttpClientFactory(
                module,
            )
        }

        @JvmStatic
        fun provideUploadMediaOkHttpClient(instance: RepositoryDataModule): OkHttpClient {
            return instance.provideUploadMediaOkHttpClient()
        }
    }
}
