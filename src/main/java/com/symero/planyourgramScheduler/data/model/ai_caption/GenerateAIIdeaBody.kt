/*
 * Gson request body for generating AI post ideas; each property is written under the snake_case
 * key in its SerializedName annotation.
 */
package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-nullable, so callers must supply all seven values.
 */
data class GenerateAIIdeaBody(
    @SerializedName("account_uuid")
    val accountUuid: String,
    @SerializedName("brand_uuid")
    val brandUuid: String,
    @SerializedName("business_uuid")
    val businessUuid: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("industry_name")
    val industryName: String,
    @SerializedName("post_idea_prompt")
    val postIdeaPrompt: String,
    @SerializedName("post_idea_type")
    val postIdeaType: String
)
