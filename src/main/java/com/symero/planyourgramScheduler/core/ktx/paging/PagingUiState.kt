package com.symero.planyourgramScheduler.core.ktx.paging

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * A paged list's state as its screen shows it: a first page loading, or a first page that came
 * back empty (the source's NoPagingElementsException, or no rows).
 */
data class PagingUiState(val refreshLoading: Boolean = false, val refreshEmpty: Boolean = false) {

    /** Runs [block] once the first page has settled, so the list or its empty text can show. */
    inline fun showPopulatedView(block: () -> Unit) {
        if (!refreshLoading) block()
    }
}

/** The adapter's load states as [PagingUiState]s, kept for 5 s after the last collector leaves. */
fun PagingDataAdapter<*, *>.toPagingUiStateFlow(scope: CoroutineScope): StateFlow<PagingUiState> =
    loadStateFlow.map { states ->
        val refresh = states.refresh
        PagingUiState(
            refreshLoading = refresh is LoadState.Loading,
            refreshEmpty = (refresh as? LoadState.Error)?.error is NoPagingElementsException ||
                (refresh is LoadState.NotLoading && itemCount == 0),
        )
    }.stateIn(scope, SharingStarted.WhileSubscribed(5000), PagingUiState())
