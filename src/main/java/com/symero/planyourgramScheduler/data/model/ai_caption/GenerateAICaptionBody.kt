package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

// Generate AI Caption Body Class
data class GenerateAICaptionBody(
    @SerializedName("brand_uuid") val brandUuid: String,
    @SerializedName("business_uuid") val businessUuid: String,
    @SerializedName("industry_id") val industryId: String,
    @SerializedName("tone_id") val toneId: String,
    @SerializedName("user_prompt") val userPrompt: String,
    @SerializedName("platform_id") val platformId: Int?,
    @SerializedName("call_to_action") val callToAction: Boolean = true

)
