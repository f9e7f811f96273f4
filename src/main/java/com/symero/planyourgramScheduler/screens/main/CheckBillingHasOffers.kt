/*
 * Looks for the two promotional offers in the billing product details and, if at least one is
 * present, passes the flags to checkAvailableOffers.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MainViewModel.checkBillingHasOffers(productDetails: List<ProductDetails>, businessId: Int) {
    viewModelScope.launch(Dispatchers.Default) {
        // An offer counts only when its offer ID is on that exact product ID. A missing product or
        // null subscriptionOfferDetails gives null.
        val impulseOffer = productDetails.find { it.productId == "com.planyourgramscheduler.power.p1m.v2" }?.subscriptionOfferDetails?.find { offer -> offer.offerId == "impulse-offer" }

        val hasImpulseOffer = impulseOffer != null
        val blackFridayOffer = productDetails.find { it.productId == "com.planyourgramscheduler.power.p1y.v2" }?.subscriptionOfferDetails?.find { offer -> offer.offerId == "black-friday" }
        val hasBlackFridayOffer = blackFridayOffer != null

        // With neither offer present, no offer request is made at all.
        if (!hasBlackFridayOffer && !hasImpulseOffer) return@launch

        checkAvailableOffers(businessId, hasBlackFridayOffer, hasImpulseOffer)
    }
}
