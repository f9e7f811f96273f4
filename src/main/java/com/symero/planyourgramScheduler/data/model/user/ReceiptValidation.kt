/*
 * Pairs a Google Play subscription with a subscription plan, each read by Gson from its own JSON
 * key and left null when that key is absent.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class ReceiptValidation(
    @SerializedName("google_play_subscription")
    val googlePlaySubscription: GooglePlaySubscription? = null,
    @SerializedName("subscription_plan")
    val subscriptionPlan: SubscriptionPlan? = null
)
