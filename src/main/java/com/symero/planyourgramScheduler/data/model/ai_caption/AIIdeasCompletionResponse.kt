/*
 * Carries a generated post idea, its description and its completion id, all read by Gson from
 * snake_case keys.
 */
package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

data class AIIdeasCompletionResponse(
    @SerializedName("post_idea")
    val postIdea: String,
    @SerializedName("post_idea_completion_id")
    val postIdeaCompletionId: String,
    @SerializedName("post_idea_description")
    val postIdeaDescription: String
)
