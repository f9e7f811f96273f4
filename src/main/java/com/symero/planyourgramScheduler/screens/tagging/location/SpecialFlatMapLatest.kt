/*
 * Turns each search query into paged location results for the view model. It first sets the view
 * model's locations flag, then clears the shown pages and hands the collector a new network pager
 * for that query. Because flatMapLatestSearch runs it through transformLatest, a newer query
 * cancels the running call, and its pager with it.
 */
package com.symero.planyourgramScheduler.screens.tagging.location

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.symero.planyourgramScheduler.data.model.instagram.LocationResponse
import com.symero.planyourgramScheduler.data.source.remote.paging.LocationsDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest

class SpecialFlatMapLatest(
    private val viewModel: LocationsFragmentViewModel
) {
    suspend operator fun invoke(flowCollector: FlowCollector<PagingData<LocationResponse>>, newQuery: String) {
        if (newQuery.isNotEmpty()) {
            viewModel.mutableLocations.value = false
        } else {
            //Check if the user has any locations
            val tags = withContext(Dispatchers.IO) { viewModel.dataSource.getLocalLocationTags() }
            // An empty query sets the flag to true only when at least one local tag is stored,
            // while any typed query sets it to false.
            viewModel.mutableLocations.value = tags.isNotEmpty()
        }

        // Emitting an empty set first clears the previous query's pages before the new pager
        // loads.
        flowCollector.emit(PagingData.empty())
        //Regular Pager data from Network
        coroutineScope {
            // emitAll keeps suspending while the pager flows, and cachedIn(this) ties its cache to
            // this coroutineScope, which ends when a newer query cancels this call.
            flowCollector.emitAll(
                Pager(
                    config = PagingConfig(pageSize = 20, initialLoadSize = 60),
                    pagingSourceFactory = {
                        LocationsDataSource(viewModel.accountId, newQuery, viewModel.dataSource)
                    }
                ).flow.cachedIn(this)
            )
        }
    }
}

/** The view model's search results: each query sent to its channel replaces the pager of the one before. */
@OptIn(ExperimentalCoroutinesApi::class)
fun flatMapLatestSearch(viewModel: LocationsFragmentViewModel): Flow<PagingData<LocationResponse>> =
    viewModel.searchChannel.receiveAsFlow().transformLatest { SpecialFlatMapLatest(viewModel)(this, it) }
