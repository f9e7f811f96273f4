/*
 * Supplies a WebSocketCallback to Dagger by calling
 * RepositoryDataModule.provideWebSocketRepository with a DataSource and a
 * NotificationCentreRepository, each taken from its own provider on every get(). The result is
 * typed only as the callback interface, so consumers see the callback methods and not a repository
 * type.
 */
package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.services.webSocket.WebSocketCallback

import dagger.internal.Factory

import javax.inject.Provider

class RepositoryDataModule_ProvideWebSocketRepositoryFactory (
    private val module: RepositoryDataModule,
    private val dataSourceProvider: Provider<*>,
    private val notificationCentreRepositoryProvider: Provider<*>,
) : Factory<WebSocketCallback> {
    override fun get(): WebSocketCallback {
        // DataSource needs no import because it lives in this package. Both values are cast from
        // star-projected providers, so a mismatched binding throws ClassCastException before the
        // module runs.
        return provideWebSocketRepository(module, dataSourceProvider.get() as DataSource, notificationCentreRepositoryProvider.get() as NotificationCentreRepository)
    }

    companion object {
        @JvmStatic
        fun create(
            module: RepositoryDataModule,
            dataSourceProvider: Provider<*>,
            notificationCentreRepositoryProvider: Provider<*>
        ): RepositoryDataModule_ProvideWebSocketRepositoryFactory {
            return RepositoryDataModule_ProvideWebSocketRepositoryFactory(
                module,
                dataSourceProvider,
                notificationCentreRepositoryProvider
            )
        }
        @JvmStatic
        fun provideWebSocketRepository(
            instance: RepositoryDataModule,
            dataSource: DataSource,
            notificationCentreRepository: NotificationCentreRepository
        ): WebSocketCallback {
            return instance.provideWebSocketRepository(dataSource, notificationCentreRepository)
        }
    }
}
