/*
 * Validates a purchase for the active account's business and returns silently if the local user,
 * active account or account record is missing. It sets the state flag around the repository call,
 * then emits an error effect on failure, or on success updates Intercom with the workspace plan
 * and emits the success effect.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer

import com.symero.planyourgramScheduler.statistics.IntercomUserTracker
import kotlinx.coroutines.flow.update

internal suspend inline fun ImpulseOfferViewModel.validatePurchaseBody(subscriptionId: String, purchaseToken: String) {
    val localUser = repository.getLocalUser() ?: return
    val activeAccountId = localUser.activeAccountId ?: return
    val activeAccount = repository.getActiveUserAccountWithId(activeAccountId) ?: return
    val businessId = activeAccount.businessId
    uiStateFlow.update { previousState -> ImpulseOfferUiState.`copy$default`(previousState as ImpulseOfferUiState, true, 0, null, null, 14) }
    val result = repository.validatePurchase(businessId, subscriptionId, purchaseToken)
    uiStateFlow.update { previousState -> ImpulseOfferUiState.`copy$default`(previousState as ImpulseOfferUiState, false, 0, null, null, 14) }
    // A failure emits only the error effect, because the method stops unless success is non-null.
    result.failure?.let { failure -> effectChannel.emit(ShowErrorEffect(failure.message))}
    result.success ?: return

    val currentSubscription = repository.getCurrentWorkspace(businessId)?.business?.subscriptionPlan
    IntercomUserTracker.identifyUser(localUser, currentSubscription, true)

    effectChannel.emit(ShowSuccessPurchaseEffect.INSTANCE)
}
