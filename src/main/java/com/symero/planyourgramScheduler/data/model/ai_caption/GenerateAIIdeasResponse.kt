/*
 * Gson model of the idea generation reply: numeric ids plus a completion list; only industryId is
 * declared nullable.
 */
package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

data class GenerateAIIdeasResponse(
    @SerializedName("tone_id")
    val toneId: Int,
    @SerializedName("industry_id")
    val industryId: Int?,
    @SerializedName("post_idea_id")
    val postIdeaId: Int,
    @SerializedName("completion")
    val completion: List<AIIdeasCompletionResponse>
)
