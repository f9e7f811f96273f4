/*
 * Supplies the UploadMediaRepository to Dagger by combining the application object with an
 * UploadRemoteService in RepositoryDataModule.provideUploadMediaRepository, with both values taken
 * from providers on each get(). The static provideUploadMediaRepository lets a caller that holds
 * both values build the repository without going through providers.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.source.remote.UploadRemoteService
import com.symero.planyourgramScheduler.data.source.remote.repositories.UploadMediaRepository

import dagger.internal.Factory

import javax.inject.Provider

class RepositoryDataModule_ProvideUploadMediaRepositoryFactory(
    private val module: RepositoryDataModule,
    private val contextProvider: Provider<*>,
    private val uploadRemoteServiceProvider: Provider<*>
) : Factory<UploadMediaRepository> {
    override fun get(): UploadMediaRepository {
        // The context is resolved before the upload service, so getting the repository also runs
        // the service provider. A failed cast on either value stops the call before the module is
        // reached.
        return provideUploadMediaRepository(module, contextProvider.get() as PlannApplication, uploadRemoteServiceProvider.get() as UploadRemoteService)
    }

    companion object {
        @JvmStatic
        fun create(module: RepositoryDataModule, contextProvider: Provider<*>, uploadRemoteServiceProvider: Provider<*>): RepositoryDataModule_ProvideUploadMediaRepositoryFactory {
            return RepositoryDataModule_ProvideUploadMediaRepositoryFactory(
                module,
                contextProvider,
                uploadRemoteServiceProvider

            )
        }
        @JvmStatic
        fun provideUploadMediaRepository(instance: RepositoryDataModule, context: PlannApplication, uploadRemoteService: UploadRemoteService):
                UploadMediaRepository {
            return instance.provideUploadMediaRepository(context, uploadRemoteService)
        }
    }
}
