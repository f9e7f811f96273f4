/*
 * Routes each ImpulseOfferEvent to its handler. Continue, purchase validation and product-details
 * handling run in new viewModelScope coroutines on the IO dispatcher, while closing the screen
 * emits its effect directly in the caller's coroutine.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend inline fun ImpulseOfferViewModel.handleEventBody(event: ImpulseOfferEvent) {
    when (event) {
        is OnContinueEvent -> {
            viewModelScope.launch(Dispatchers.IO) { onContinueBody() }
        }
        is CloseScreenEvent -> effectChannel.emit(CloseScreenEffect.INSTANCE)
        is ValidatePurchaseEvent -> {
            // Two independent coroutines start here, so server validation and the ChartMogul stats
            // report run concurrently with no order between them.
            viewModelScope.launch(Dispatchers.IO) { validatePurchaseBody(event.subscriptionId, event.purchaseToken) }
            viewModelScope.launch(Dispatchers.IO) { sendChartMogulStatsBody(PurchaseData(event.subscriptionId, event.purchaseToken)) }
        }
        is ProceedWithProductDetailsEvent -> {
            viewModelScope.launch(Dispatchers.IO) { proceedWithProductDetailsBody(event.productDetails as List<com.android.billingclient.api.ProductDetails>) }
        }
    }
}
