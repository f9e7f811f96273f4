/*
 * Caches the Play Billing product list on the view model and derives three display prices from it.
 * The monthly and yearly base prices come from the last offer of each v2 product, and a per-month
 * price comes from the first phase of the yearly product's black-friday offer. The results are
 * merged into the UI state.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun BlackFridayOfferViewModel.proceedWithProductDetails(
    productDetailsList: List<ProductDetails>
) {
    viewModelScope.launch(Dispatchers.IO) {
        // Stored for onContinue, which looks up the product to bill in this list.
        productDetails = productDetailsList
        val productDetailsAnnuallyV2 =
            productDetailsList.find { it.productId == "com.planyourgramscheduler.power.p1y.v2" }
        val productDetailsMonthlyV2 =
            productDetailsList.find { it.productId == "com.planyourgramscheduler.power.p1m.v2" }
        val pricingPhases =
            productDetailsAnnuallyV2?.subscriptionOfferDetails?.find { it.offerId == "black-friday" }?.pricingPhases
        val priceAnnually =
            productDetailsAnnuallyV2?.subscriptionOfferDetails?.last()?.pricingPhases?.pricingPhaseList?.first()
        val priceMonthly =
            productDetailsMonthlyV2?.subscriptionOfferDetails?.last()?.pricingPhases?.pricingPhaseList?.first()
        val pricePerMonth = priceMonthly?.formattedPrice
        val pricePerAnnuallyWithoutDiscount = priceAnnually?.formattedPrice
        var priceWithDiscount: String? = null
        pricingPhases?.pricingPhaseList?.first()?.let {
            val currencyCode = it.priceCurrencyCode
            // Discounted yearly price spread over twelve months
            val priceWithDiscountInt = (it.priceAmountMicros / 1000000f) / 12
            priceWithDiscount = "$currencyCode ${String.format("%.2f", priceWithDiscountInt)}"
        }

        uiState.update { state ->
            val it = state as BlackFridayOfferUIState
            // Any price that could not be derived keeps its previous state value instead of being
            // cleared.
            BlackFridayOfferUIState.`copy$default`(
                it, false, false,
                priceWithDiscount ?: it.priceWithDiscountPerMonth,
                pricePerAnnuallyWithoutDiscount ?: it.pricePerYear,
                pricePerMonth ?: it.pricePerMonth,
                null, 71
            )
        }
    }
}
