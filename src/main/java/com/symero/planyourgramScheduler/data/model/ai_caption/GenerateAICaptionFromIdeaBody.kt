package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

// Generate AI Caption From Idea Body Class
data class GenerateAICaptionFromIdeaBody(
    @SerializedName("brand_uuid") val brandUuid: String,
    @SerializedName("business_uuid") val businessUuid: String,
    @SerializedName("industry_id") val industryId: Int?,
    @SerializedName("tone_id") val toneId: Int,
    @SerializedName("user_prompt") val userPrompt: String,
    @SerializedName("post_idea_completion_id") val postIdeaCompletionId: String,
    @SerializedName("platform_id") val platformId: Int?,
    @SerializedName("post_idea_id") val postIdeaId: Int
)
