package com.symero.planyourgramScheduler.utils.paymentHelper

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.ProductDetails

internal class BillingHelper2MakePurchase2(
    private val productDetails: ProductDetails,
    private val billingHelper: BillingHelper2,
    private val activity: Activity,
    private val offerId: String
) : () -> Unit {

    override fun invoke() {
        launchPurchase()
    }

    private fun launchPurchase() {
        val billingFlowParams = productDetails.i?.let { offers ->
            val targetOffer = offers.firstOrNull { it.a == offerId }
            val freeTrialOffer = offers.firstOrNull { it.a == "freetrial" }
            // Fallback order: the offer whose id equals offerId, then "freetrial", then the first
            // offer; null only when the list is empty.
            val selectedOffer = targetOffer ?: freeTrialOffer ?: offers.firstOrNull()
            
            selectedOffer?.b?.let { token ->
                val paramsBuilder = gd.b_2().apply {
                    E(productDetails)
                    if (TextUtils.isEmpty(token)) {
                        // An empty token throws, so a matching offer with a blank token aborts the
                        // launch instead of falling back to another offer.
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    d = token
                }
                paramsBuilder.l()
            }
        }
        billingHelper.launchBillingFlow(activity, billingFlowParams)
    }
}
