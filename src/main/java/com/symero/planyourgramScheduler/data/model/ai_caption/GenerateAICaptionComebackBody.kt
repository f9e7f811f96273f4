package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

// Generate AI Caption Comeback Body Class
data class GenerateAICaptionComebackBody(
    @SerializedName("brand_uuid") val brandUuid: String,
    @SerializedName("business_uuid") val businessUuid: String,
    @SerializedName("prompt_session_id") val promptSessionId: String,
    @SerializedName("come_back") val comeBack: String
)
