/*
 * Carries a subscription's stripe_status JSON value as a nullable string that Gson fills.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class SubscriptionItem(
    @SerializedName("stripe_status")
    val stripeStatus: String?
)
