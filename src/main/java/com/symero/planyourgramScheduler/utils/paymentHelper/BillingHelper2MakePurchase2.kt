/*
 * Launches a subscription purchase for a caller-chosen offer when invoked. It builds product
 * params from one selected offer token and passes them, or null when no token is found, with the
 * activity to SubscriptionBillingHelper.launchBillingFlow.
 */
package com.symero.planyourgramScheduler.utils.paymentHelper

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

internal class BillingHelper2MakePurchase2(
    private val productDetails: ProductDetails,
    private val billingHelper: SubscriptionBillingHelper,
    private val activity: Activity,
    private val offerId: String
) : () -> Unit {

    override fun invoke() {
        launchPurchase()
    }

    private fun launchPurchase() {
        val billingFlowParams = productDetails.subscriptionOfferDetails?.let { offers ->
            val targetOffer = offers.firstOrNull { it.offerId == offerId }
            val freeTrialOffer = offers.firstOrNull { it.offerId == "freetrial" }
            // The fallback order is the requested offerId, then "freetrial", then the first offer;
            // asking for "yearly" among [monthly, freetrial] selects freetrial.
            val selectedOffer = targetOffer ?: freeTrialOffer ?: offers.firstOrNull()
            
            selectedOffer?.offerToken?.let { token ->
                val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                    setProductDetails(productDetails)
                    // An empty token throws IllegalArgumentException here instead of reaching
                    // setOfferToken.
                    if (TextUtils.isEmpty(token)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    setOfferToken(token)
                }
                paramsBuilder.build()
            }
        }
        billingHelper.launchBillingFlow(activity, billingFlowParams)
    }
}
