/*
 * Maps Paging load states to the screen's UiState values, once or as a flow that follows the
 * adapter. Loading outranks errors, and a refresh error outranks append and prepend errors. When
 * every load has settled, the result reports whether the adapter holds no items.
 */
package com.symero.planyourgramScheduler.core.ktx.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import com.symero.planyourgramScheduler.screens.LoadingState
import com.symero.planyourgramScheduler.screens.ErrorState
import com.symero.planyourgramScheduler.screens.IdleState
import com.symero.planyourgramScheduler.screens.ToggleState
import com.symero.planyourgramScheduler.screens.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun PagingDataAdapter<*, *>.toPagingUiStateFlow(): Flow<UiState> =
  loadStateFlow.map { it.toUiState(this@toPagingUiStateFlow) }

fun CombinedLoadStates.toUiState(adapter: PagingDataAdapter<*, *>?): UiState {
  return when {
    // A refresh in progress gives ToggleState(true); append or prepend loading alone gives
    // ToggleState(false).
    refresh is LoadState.Loading -> ToggleState(true)
    append is LoadState.Loading || prepend is LoadState.Loading -> ToggleState(false)
    else -> {
      // The first error wins: refresh, then append, then prepend
      val error = when {
        refresh is LoadState.Error -> (refresh as LoadState.Error).error
        append is LoadState.Error -> (append as LoadState.Error).error
        prepend is LoadState.Error -> (prepend as LoadState.Error).error
        else -> null
      }
      when {
        // NoPagingElementsException is reported as LoadingState(true) rather than as an error.
        error != null -> if (error is NoPagingElementsException) {
          LoadingState(true)
        } else {
          ErrorState(error)
        }
        refresh is LoadState.NotLoading && append is LoadState.NotLoading && prepend is LoadState.NotLoading -> {
          val endOfPaginationReached = (refresh as LoadState.NotLoading).endOfPaginationReached ||
            (append as LoadState.NotLoading).endOfPaginationReached
          // For example, zero items gives LoadingState(true), while a null adapter gives
          // LoadingState(false).
          LoadingState(adapter?.itemCount == 0)
        }
        else -> IdleState.instance
      }
    }
  }
}
