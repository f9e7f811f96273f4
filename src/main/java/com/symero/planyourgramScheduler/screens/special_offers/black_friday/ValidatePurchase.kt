/*
 * Validates a completed purchase through the repository for the business of the user's active
 * workspace, on an IO coroutine. The state's first flag is raised only for the duration of the
 * repository call. Afterwards a failure becomes an error effect. A success reloads the workspace,
 * re-identifies the user with its subscription plan and emits a success effect.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.statistics.IntercomUserTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun BlackFridayOfferViewModel.validatePurchase(
    subscriptionId: String,
    purchaseToken: String
) {
    viewModelScope.launch(Dispatchers.IO) {
        // A missing user, active account id or workspace ends the coroutine silently, before any
        // state change or effect.
        val localUser = repository.getLocalUser() ?: return@launch
        val workspaceId = localUser.activeAccountId ?: return@launch
        val workspace = repository.getActiveUserAccountWithId(workspaceId) ?: return@launch
        val businessId = workspace.businessId

        uiState.update { BlackFridayOfferUIState.`copy$default`(it as BlackFridayOfferUIState, true, false, null, null, null, null, 126) }
        val result = repository.validatePurchase(businessId, subscriptionId, purchaseToken)

        uiState.update { BlackFridayOfferUIState.`copy$default`(it as BlackFridayOfferUIState, false, false, null, null, null, null, 126) }

        result.failure?.let { failure ->
            effects.emit(ShowErrorEffect(failure.message))
        }

        result.success?.let {
            val currentWorkspace = repository.getCurrentWorkspace(businessId)
            val planName = currentWorkspace?.business?.subscriptionPlan
            IntercomUserTracker.identifyUser(localUser, planName, true)
            effects.emit(ShowSuccessPurchaseEffect.INSTANCE)
        }
    }
}
