/*
 * Gson request body naming a business by UUID; unless overridden, plan and product send fixed
 * default strings, while trialPeriod stays null.
 */
package com.symero.planyourgramScheduler.data.model.plans

import com.google.gson.annotations.SerializedName

data class DowngradeBody (
    @SerializedName("business_uuid")
    var businessUuid: String,
    @SerializedName("plan")
    var plan: String? = "Free",
    @SerializedName("product")
    var product: String? = "Plann Subscription Tiers",
    @SerializedName("trialPeriod")
    var trialPeriod: String? = null
)
