/*
 * Gson request body like ProductBody without packageName: a required business UUID plus an
 * optional subscription id and purchase token.
 */
package com.symero.planyourgramScheduler.data.model.plans

import com.google.gson.annotations.SerializedName

data class SubscriptionBody (
    @SerializedName("business_uuid")
    var businessUuid: String,
    @SerializedName("subscriptionId")
    var subscriptionId: String? = null,
    @SerializedName("purchaseToken")
    var purchaseToken: String? = null
)
