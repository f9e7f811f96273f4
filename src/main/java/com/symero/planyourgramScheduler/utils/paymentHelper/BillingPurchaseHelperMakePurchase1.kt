/*
 * Launches a purchase of an AI credits product when invoked, passing params built from the product
 * details alone, with the activity, to AiCreditsBillingHelper.launchBillingFlow.
 */
package com.symero.planyourgramScheduler.utils.paymentHelper

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

internal class BillingPurchaseHelperMakePurchase1(
    private val productDetails: ProductDetails,
    private val billingPurchaseHelper: AiCreditsBillingHelper,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        launchPurchase()
    }

    private fun launchPurchase() {
        // Unlike the subscription launchers, no offer token is set here, and the params are never
        // null.
        val billingFlowParams = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
            setProductDetails(productDetails)
        }.build()
        billingPurchaseHelper.launchBillingFlow(activity, billingFlowParams)
    }
}
