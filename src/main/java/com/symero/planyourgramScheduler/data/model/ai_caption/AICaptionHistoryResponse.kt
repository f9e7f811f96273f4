/*
 * Maps one stored AI caption entry from JSON, and Gson fills caption from the completion key.
 */
package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

/**
 * The tone may be absent in the JSON, so it is nullable.
 */
data class AICaptionHistoryResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("completion")
    val caption: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("tone")
    val tone: AITone?
)
