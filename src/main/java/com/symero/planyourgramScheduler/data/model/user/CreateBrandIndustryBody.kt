/*
 * Pairs a required business UUID with an optional industry, which Gson writes under the key
 * industry_name.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class CreateBrandIndustryBody(
    @SerializedName("business_uuid")
    val businessUuid: String,

    @SerializedName("industry_name")
    val industry: String? = null
)
