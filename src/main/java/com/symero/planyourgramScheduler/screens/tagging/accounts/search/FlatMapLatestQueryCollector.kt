/*
 * Runs one account-tag search per query and streams its pages into the given collector. For an
 * empty query it first checks on the IO dispatcher whether locally saved tags exist and sets the
 * view model's event flag to match; any other query sets the flag to false. It then builds a pager
 * over the view model's data source and emits an empty page set merged with the pager's flow, so
 * the old results can clear before new pages arrive. Through transformLatest, each new query
 * cancels the collection of the one before.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts.search

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse
import com.symero.planyourgramScheduler.data.source.remote.paging.AccountsDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

class FlatMapLatestQueryCollector(private val viewModel: AccountsTagsSearchViewModel) {
    suspend fun collect(collector: FlowCollector<PagingData<InstaAccountResponse>>, query: String) {
        // Locally cached tags are only relevant while the query is empty
        if (query.isEmpty()) {
            // The local lookup is moved to the IO dispatcher so it does not block the caller's
            // dispatcher.
            val cashedTags = withContext(Dispatchers.IO) {
                viewModel.dataSource.getLocalAccountTags()
            }
            viewModel.mutableEvents.value = cashedTags.isNotEmpty()
        } else {
            viewModel.mutableEvents.value = false
        }
        // Pages hold 20 items, the first load asks for 60, and the next page is fetched once 20
        // unseen items remain, with no placeholders.
        val pager = Pager(
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 20,
                enablePlaceholders = false,
                initialLoadSize = 60
            )
        ) {
            // The factory builds a new source bound to this query each time the pager needs one.
            AccountsDataSource(viewModel.shouldScrollToTop, query, viewModel.dataSource)
        }
        // This scope keeps the pager cache alive only while this query is collected, so cancelling
        // it for a newer query also ends the cache.
        coroutineScope {
            val flows = arrayOf(
                flowOf(PagingData.empty()),
                pager.flow.cachedIn(this)
            )
            collector.emitAll(merge(*flows))
        }

    }
}

/** The view model's search results: each query sent to its channel replaces the pager of the one before. */
@OptIn(ExperimentalCoroutinesApi::class)
fun flatMapLatestQuery(viewModel: AccountsTagsSearchViewModel): Flow<PagingData<InstaAccountResponse>> =
    viewModel.searchQueries.receiveAsFlow().transformLatest { FlatMapLatestQueryCollector(viewModel).collect(this, it) }
