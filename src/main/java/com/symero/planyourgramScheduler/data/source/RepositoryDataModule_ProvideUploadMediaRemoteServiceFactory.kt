/*
 * Supplies the UploadRemoteService to Dagger by taking a Retrofit from its provider and handing it
 * to RepositoryDataModule.provideUploadMediaRemoteService. It has the same shape as the
 * RemoteService factory and only the module method differs, so which Retrofit feeds it is decided
 * by the provider passed to create().
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.data.source.remote.UploadRemoteService

import dagger.internal.Factory

import retrofit2.Retrofit

import javax.inject.Provider

class RepositoryDataModule_ProvideUploadMediaRemoteServiceFactory(
    private val module: RepositoryDataModule,
    private val retrofitProvider: Provider<*>,
) : Factory<UploadRemoteService> {
    override fun get(): UploadRemoteService {
        // The provider's value is cast to Retrofit on each call, and a wrong binding throws
        // ClassCastException.
        return provideUploadMediaRemoteService(module, retrofitProvider.get() as Retrofit)
    }

    companion object {
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
            retrofitProvider: Provider<*>
        ): RepositoryDataModule_ProvideUploadMediaRemoteServiceFactory {
            return RepositoryDataModule_ProvideUploadMediaRemoteServiceFactory(
                module,
                retrofitProvider
            )
        }
        @JvmStatic
        fun provideUploadMediaRemoteService(
            instance: RepositoryDataModule,
            retrofit: Retrofit
        ): UploadRemoteService {
            return instance.provideUploadMediaRemoteService(retrofit)
        }
    }
}
