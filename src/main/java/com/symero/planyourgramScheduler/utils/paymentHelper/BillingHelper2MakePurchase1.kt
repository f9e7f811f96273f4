/*
 * Launches a subscription purchase when invoked. It picks one offer token from the product's
 * subscription offers and passes the built product params, or null, together with the activity to
 * SubscriptionBillingHelper.launchBillingFlow.
 */
package com.symero.planyourgramScheduler.utils.paymentHelper

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

internal class BillingHelper2MakePurchase1(
    private val productDetails: ProductDetails,
    private val billingHelper: SubscriptionBillingHelper,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        launchPurchase()
    }

    private fun launchPurchase() {
        // If there is no offer list, or the list is empty, billingFlowParams stays null and is
        // still passed to launchBillingFlow.
        val billingFlowParams = productDetails.subscriptionOfferDetails?.let { offers ->
            val freeTrialOffer = offers.firstOrNull { it.offerId == "freetrial" }
            // The offer with id "freetrial" wins, otherwise the first offer is used; for offers
            // [monthly, freetrial] the freetrial token is chosen.
            val offerToken = (freeTrialOffer ?: offers.firstOrNull())?.offerToken
            
            offerToken?.let {
                val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                    setProductDetails(productDetails)
                    // An empty token stops the launch with IllegalArgumentException before
                    // setOfferToken is reached.
                    if (TextUtils.isEmpty(it)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    setOfferToken(it)
                }
                paramsBuilder.build()
            }
        }
        billingHelper.launchBillingFlow(activity, billingFlowParams)
    }
}
