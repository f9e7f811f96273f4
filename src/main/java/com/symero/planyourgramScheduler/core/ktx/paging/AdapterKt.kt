/*
 * Reloads the adapter's data: retry after a failed refresh, otherwise a full refresh.
 */
package com.symero.planyourgramScheduler.core.ktx.paging

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.first

suspend fun PagingDataAdapter<*, *>.reload() {
  when (loadStateFlow.first().refresh is LoadState.Error) {
    true -> retry()
    false -> refresh()
  }
}
