package com.symero.planyourgramScheduler.screens.tagging.location

import com.symero.planyourgramScheduler.data.model.instagram.LocationResponse

/**
 * Stores one chosen location tag through the local data source.
 */
class SaveLocalLocationTagBlock(
    private val viewModel: LocationsFragmentViewModel,
    private val tag: LocationResponse
) {
    /**
     * Suspends until the insert returns, so callers can rely on the tag being stored once this
     * completes.
     */
    suspend operator fun invoke() {
        viewModel.localDataSource.insertLocalLocationTag(tag)
    }
}
