/*
 * Keeps the Facebook fields of uiState in step with the stored business accounts. The active
 * account's brand is looked up once, and then each changed accounts list is searched for the first
 * Facebook account of that brand.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import com.symero.planyourgramScheduler.utils.FlowUtils
import extensions.orZero
import kotlinx.coroutines.flow.update

internal suspend fun CreatePageViewModel.subscribeWorkspaces() {
    val user = dataSource.getLocalUser()
    // Computed once before collecting, so a later switch of active account does not change which
    // brand is matched here.
    val activeBrandId = dataSource.getActiveUserAccountWithId(
        user?.activeAccountId.orZero()
    )?.brandId

    val workspaceFlow = dataSource.getBusinessAccountsLiveData()
        .distinctUntilChanged()
        .asFlow()
    FlowUtils.collectFlow(workspaceFlow) { businessUserAccounts ->
        // Facebook account of the same brand as the active account
        val businessUserAccount = businessUserAccounts?.firstOrNull { it?.isFacebook == true && it.brandId == activeBrandId }
        // All three fields come from the same match, so they are set or cleared together.
        uiState.update {
            it.copy(
                hasFacebookAccount = (businessUserAccount != null),
                facebookUserName = businessUserAccount?.userName,
                facebookAccountId = businessUserAccount?.id
            )
        }
    }
}
