package com.symero.planyourgramScheduler.screens.tagging.location

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.n_2
import com.symero.planyourgramScheduler.data.source.remote.paging.LocationsDataSource
import com.symero.planyourgramScheduler.utils.emitAllInto
import com.symero.planyourgramScheduler.utils.flattenFlows
import com.symero.planyourgramScheduler.utils.toFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.s_2

/**
 * Runs each time the search query changes, deciding whether stored location tags exist and then
 * emitting the paging data for that query into the collector.
 */
class SpecialFlatMapLatest(
    private val viewModel: LocationsFragmentViewModel
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>, newQuery: String) {
        if (newQuery.isNotEmpty()) {
            // With a query typed, any stored tags are not reported, so hasLocations stays false
            // while searching.
            viewModel.hasLocations.value = false
        } else {
            //Check if the user has any locations
            val tags = withContext(Dispatchers.IO) { viewModel.localDataSource.getLocalLocationTags() }
            // An empty query falls back to the stored tags; the lookup runs on the IO dispatcher
            // to keep the database read off the caller's thread.
            viewModel.hasLocations.value = tags.isNotEmpty()
        }

        // The first flow is emitted before the network pager, then the pager flow follows.
        flattenFlows(
            s_2(
                arrayOf<Flow<*>>(
                    toFlow(n_2.b()),
                    //Regular Pager data from Network
                    Pager(
                        config = PagingConfig(pageSize = 20, initialLoadSize = 60),
                        pagingSourceFactory = {
                            LocationsDataSource(viewModel.remoteService, newQuery, viewModel.localDataSource)
                        }
                    ).flow.cachedIn(viewModel.viewModelScope)
                )
            )
        )
        .emitAllInto(flowCollector)
    }
}
