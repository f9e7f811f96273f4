package com.symero.planyourgramScheduler.screens.tagging.location

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.instagram.LocationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
        viewModel.dataSource.insertLocalLocationTag(tag)
    }
}

/** The picked location is kept among the recent ones (the list an empty search shows). */
fun LocationsFragmentViewModel.saveLocalLocationTag(tag: LocationResponse) {
    viewModelScope.launch(Dispatchers.IO) { SaveLocalLocationTagBlock(this@saveLocalLocationTag, tag)() }
}
