/*
 * Gson request body pairing a business UUID with an optional subscription id, purchase token and
 * package name; only businessUuid has no default.
 */
package com.symero.planyourgramScheduler.data.model.plans

import com.google.gson.annotations.SerializedName

data class ProductBody (
    @SerializedName("business_uuid")
    var businessUuid: String,
    @SerializedName("subscriptionId")
    var subscriptionId: String? = null,
    @SerializedName("purchaseToken")
    var purchaseToken: String? = null,
    @SerializedName("packageName")
    var packageName: String? = null
)
