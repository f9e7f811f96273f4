/*
 * Keeps the account dialog's data current by recomputing it whenever the workspace list, selected
 * accounts or error message changes.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import androidx.lifecycle.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

suspend fun BusinessAccountsModel.subscribeAccountData(
    businessId: Int?,
    reconnectType: BusinessIGReconnectType?
) {
    val flow1 = repository.getWorkspacesLive().asFlow()

    // combine waits until all three flows have emitted once, then reruns collectAccountData on
    // every later emission, on the IO dispatcher.
    val combinedFlow = combine(
        flow1,
        selectedAccounts,
        errorMessage
    ) { workspaceList, userAccountList, originalUserData ->
        collectAccountData(businessId, reconnectType, workspaceList, userAccountList, originalUserData)
    }.flowOn(Dispatchers.IO)
    // collect suspends for as long as the combined flows stay active.
    combinedFlow.collect()
}
