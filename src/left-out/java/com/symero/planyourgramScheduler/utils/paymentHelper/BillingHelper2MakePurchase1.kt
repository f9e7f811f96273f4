package com.symero.planyourgramScheduler.utils.paymentHelper

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.ProductDetails

internal class BillingHelper2MakePurchase1(
    private val productDetails: ProductDetails,
    private val billingHelper: BillingHelper2,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        launchPurchase()
    }

    private fun launchPurchase() {
        // When the product has no offer list, or the chosen offer has no token, billingFlowParams
        // stays null and is still passed on to launchBillingFlow.
        val billingFlowParams = productDetails.i?.let { offers ->
            val freeTrialOffer = offers.firstOrNull { it.a == "freetrial" }
            // A "freetrial" offer wins; otherwise the first offer is used, so an empty list gives
            // no token.
            val offerToken = (freeTrialOffer ?: offers.firstOrNull())?.b
            
            offerToken?.let {
                val paramsBuilder = gd.b_2().apply {
                    E(productDetails)
                    if (TextUtils.isEmpty(it)) {
                        // A non-null but empty token fails here instead of reaching the billing
                        // flow.
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    d = it
                }
                paramsBuilder.l()
            }
        }
        billingHelper.launchBillingFlow(activity, billingFlowParams)
    }
}
