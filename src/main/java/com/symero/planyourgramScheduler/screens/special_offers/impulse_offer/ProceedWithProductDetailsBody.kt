/*
 * Picks the product with one fixed id from the billing list and stores it in billingDetails, which
 * onContinueBody later uses to show billing. It then reads the regular and impulse-offer prices
 * and their discount, and writes them into the UI state.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer

import com.android.billingclient.api.ProductDetails
import com.symero.planyourgramScheduler.utils.roundPercent
import kotlinx.coroutines.flow.update

internal suspend inline fun ImpulseOfferViewModel.proceedWithProductDetailsBody(productDetails: List<ProductDetails>) {
    billingDetails = productDetails.firstOrNull { it.productId == "com.planyourgramscheduler.power.p1m.v2" }

    // The offer price is the first phase of the offer with id impulse-offer; the regular price
    // below is the first phase of whichever offer is listed first.
    val offerPrice: ProductDetails.PricingPhase? = billingDetails?.subscriptionOfferDetails?.firstOrNull { it.offerId == "impulse-offer" }?.pricingPhases?.pricingPhaseList?.first()
    val priceWithoutDiscount: ProductDetails.PricingPhase? = billingDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.first()
    val pricePerMonth = priceWithoutDiscount?.formattedPrice
    val priceWithDiscountPerMonth = offerPrice?.formattedPrice
    // Discount of the offer price relative to the regular price, in percent
    val discountValuePercent  = if(offerPrice != null && priceWithoutDiscount != null)
        // For example, 5,000,000 over 10,000,000 micros passes 50.0 to roundPercent, and that
        // result is subtracted from 100.
        100 -  roundPercent((offerPrice.priceAmountMicros.toFloat() / priceWithoutDiscount.priceAmountMicros * 100))
    else null

    // Null values fall back to the previous state's fields, so a missing product or offer leaves
    // the displayed prices unchanged.
    uiStateFlow.update { state ->
        val previousState = state as ImpulseOfferUiState
        ImpulseOfferUiState.`copy$default`(
            previousState, false,
            discountValuePercent ?: previousState.discountValuePercent,
            priceWithDiscountPerMonth ?: previousState.priceWithDiscountPerMonth,
            pricePerMonth ?: previousState.pricePerMonth,
            1
        )
    }
}
