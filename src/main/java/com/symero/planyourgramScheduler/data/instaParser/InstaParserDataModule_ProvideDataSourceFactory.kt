/*
 * Dagger factory that takes the InstaDataSource from InstaParserDataModule on each get() call. It
 * throws a NullPointerException with a fixed message if the module returns null; create wraps a
 * module in a new factory.
 */
package com.symero.planyourgramScheduler.data.instaParser

import dagger.internal.Factory
import dagger.internal.Preconditions

class InstaParserDataModule_ProvideDataSourceFactory(
  private val module: InstaParserDataModule
) : Factory<InstaDataSource> {
  override fun get(): InstaDataSource = provideDataSource(module)

  companion object {
    @JvmStatic
    fun create(module: InstaParserDataModule): InstaParserDataModule_ProvideDataSourceFactory =
        InstaParserDataModule_ProvideDataSourceFactory(module)

    @JvmStatic
    fun provideDataSource(instance: InstaParserDataModule): InstaDataSource =
        Preconditions.checkNotNull(instance.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
