/*
 * Starts the purchase flow on an IO coroutine. Editors get a billing effect for the stored product
 * whose id equals the selected plan's name, and when no product matches nothing is emitted. Any
 * other role gets a role-limitation effect.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun BlackFridayOfferViewModel.onContinue() {
    viewModelScope.launch(Dispatchers.IO) {
        if (repository.isUserEditor()) {
            val productDetails = (productDetails as List<com.android.billingclient.api.ProductDetails>).find { it.productId == (uiState.value as BlackFridayOfferUIState).selectedPlan.planName }
            if (productDetails != null) {
                effects.emit(ShowBillingEffect(productDetails, (uiState.value as BlackFridayOfferUIState).selectedPlan))
            }
        } else {
            effects.emit(ShowRoleLimitationEffect.INSTANCE)
        }
    }
}
