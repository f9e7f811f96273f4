/*
 * Rebuilds the page items whenever workspaces, page data or filter text emit, after all three have
 * emitted once.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage

import androidx.lifecycle.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

internal suspend fun FacebookAccountsViewModel.subscribeAccountData(businessId: Int?) {
    // Building runs on Dispatchers.Default, and collect suspends the caller while the flow stays
    // active.
    combine(
        repository.getWorkspacesLive().asFlow(),
        selectedAccounts,
        errorMessage
    ) { workspaces, fbData, errMsg ->
        fbAccountItems.postValue(buildFacebookPageItems(workspaces, fbData, errMsg, businessId))
    }.flowOn(Dispatchers.Default)
        .collect()
}
