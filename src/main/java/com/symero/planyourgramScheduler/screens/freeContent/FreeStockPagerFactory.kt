/*
 * Supplies a factory whose every invoke builds a FreeStockDataSource from the view model's data
 * source and the search parameters fixed at construction.
 */
package com.symero.planyourgramScheduler.screens.freeContent

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.source.remote.paging.FreeStockDataSource

/**
 * Builds a [FreeStockDataSource] for the given free stock search parameters.
 */
class FreeStockPagerFactory(
    private val viewModel: FreeContentActivityViewModelImpl,
    private val query: String,
    private val sourceName: String,
    private val accId: Int,
    private val isPhoto: Boolean,
    private val containerType: ContainerType
) : () -> FreeStockDataSource {
    /**
     * Returns a new instance on every call rather than caching one.
     */
    override fun invoke(): FreeStockDataSource = FreeStockDataSource(
        viewModel.dataSource, query, sourceName, accId, isPhoto, containerType
    )
}
