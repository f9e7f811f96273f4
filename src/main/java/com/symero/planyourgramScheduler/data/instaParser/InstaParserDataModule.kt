package com.symero.planyourgramScheduler.data.instaParser

/**
 * Dagger module of the Instagram page parser.
 */
class InstaParserDataModule {
    fun provideDataSource(): InstaDataSource = InstaDataRepository()
}
