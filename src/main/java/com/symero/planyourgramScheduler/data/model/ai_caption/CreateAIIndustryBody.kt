package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

// Create AI Industry Body Class
data class CreateAIIndustryBody(
    @SerializedName("business_uuid") val businessUuid: String,
    @SerializedName("industry_name") val industryName: String
)
