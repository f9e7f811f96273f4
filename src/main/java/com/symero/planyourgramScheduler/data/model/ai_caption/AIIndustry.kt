/*
 * Describes an industry option read from JSON; only id and the show label are declared non-null,
 * and every other field is nullable, so a missing key leaves it null.
 */
package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

/**
 * businessId and brandId are integers, unlike the string id.
 */
data class AIIndustry(
    @SerializedName("id")
    val id: String,
    @SerializedName("show")
    val show: String,
    @SerializedName("value")
    val value: String?,
    @SerializedName("counter")
    val counter: Int?,
    @SerializedName("use_industry_settings")
    val useIndustrySettings: Boolean?,
    @SerializedName("business_id")
    val businessId: Int?,
    @SerializedName("is_business")
    val isBusiness: Boolean?,
    @SerializedName("brand_id")
    val brandId: Int?,
    @SerializedName("top")
    val top: Boolean?
)
