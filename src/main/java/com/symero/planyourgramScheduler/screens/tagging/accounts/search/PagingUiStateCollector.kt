/*
 * Hands each paging UI state from the flow straight to the fragment's setPagingUIState, doing
 * nothing else.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts.search

import com.symero.planyourgramScheduler.screens.PagingUiState
import kotlinx.coroutines.flow.FlowCollector

class PagingUiStateCollector(private val fragment: AccountsTagsSearchFragment) :
    FlowCollector<PagingUiState> {
    override suspend fun emit(value: PagingUiState) {
        fragment.setPagingUIState(value)
    }
}
