/*
 * Pairs a record id and a brand id with the last industry and tone objects, either of which may be
 * null.
 */
package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

data class BrandAIData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("brand_id")
    val brandId: Int,
    @SerializedName("last_industry")
    val lastIndustry: AIIndustry?,
    @SerializedName("last_tone")
    val lastTone: AITone?
)
