/*
 * Exposes RepositoryDataModule.provideGson as a Factory that needs no other dependency.
 */
package com.symero.planyourgramScheduler.data.source

import com.google.gson.Gson

import dagger.internal.Factory

class RepositoryDataModule_ProvideGsonFactory(
    private val module: RepositoryDataModule
) : Factory<Gson> {
    /**
     * Calls the module again on every get(); no Gson is cached here.
     */
    override fun get(): Gson = provideGson(module)

    companion object {
        @JvmStatic
        fun create(module: RepositoryDataModule): RepositoryDataModule_ProvideGsonFactory =
            RepositoryDataModule_ProvideGsonFactory(module)

        // Throws NullPointerException if the module returns null.
        @JvmStatic
        fun provideGson(module: RepositoryDataModule): Gson = module.provideGson()!!
    }
}
