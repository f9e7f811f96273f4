/*
 * Dispatches each screen event to the view model inside viewModelScope. Closing and plan selection
 * are handled here. Continuing, price loading and purchase validation go to the view model's other
 * extension functions, and each of those launches its own coroutine.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun BlackFridayOfferViewModel.handleEvent(event: BlackFridayEvent) {
    viewModelScope.launch {
        when (event) {
            is OnCloseEvent -> {
                effects.emit(CloseScreenEffect.INSTANCE)
            }
            is OnContinueEvent -> {
                onContinue()
            }
            is ProceedWithProductDetailsEvent -> {
                proceedWithProductDetails(event.productDetails as List<com.android.billingclient.api.ProductDetails>)
            }
            is ValidatePurchaseEvent -> {
                // Both calls start separate coroutines, so validation and the statistics upload
                // run independently and neither waits for the other.
                validatePurchase(event.subscriptionId, event.purchaseToken)
                sendChartMogulStats(PurchaseData(event.subscriptionId, event.purchaseToken))
            }
            is OnSelectPlanEvent -> {
                uiState.update { BlackFridayOfferUIState.`copy$default`(it as BlackFridayOfferUIState, false, false, null, null, null, event.plan, 63) }
            }
        }
    }
}
