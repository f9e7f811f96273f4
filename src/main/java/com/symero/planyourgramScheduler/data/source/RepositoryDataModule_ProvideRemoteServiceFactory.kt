/*
 * Supplies the RemoteService to Dagger by taking a Retrofit from its provider and passing it to
 * RepositoryDataModule.provideRemoteService. The service therefore gets its whole setup from
 * whichever Retrofit that provider yields.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.data.source.remote.RemoteService

import dagger.internal.Factory

import retrofit2.Retrofit

import javax.inject.Provider

class RepositoryDataModule_ProvideRemoteServiceFactory(
    private val module: RepositoryDataModule,
    private val retrofitProvider: Provider<*>,
) : Factory<RemoteService> {
    override fun get(): RemoteService {
        // The Retrofit is fetched again on every get(), and the cast from the star-projected
        // provider throws ClassCastException if another type is bound.
        return provideRemoteService(module, retrofitProvider.get() as Retrofit)
    }

    companion object {
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
            retrofitProvider: Provider<*>
        ): RepositoryDataModule_ProvideRemoteServiceFactory {
            return RepositoryDataModule_ProvideRemoteServiceFactory(
                module,
                retrofitProvider
            )
        }
        @JvmStatic
        fun provideRemoteService(
            instance: RepositoryDataModule,
            retrofit: Retrofit
        ): RemoteService {
            return instance.provideRemoteService(retrofit)
        }
    }
}
