/*
 * Describes a tone option with the same shape as AIIndustry but without the business and brand
 * fields; only id and show are non-null.
 */
package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

/**
 * AICaptionHistoryResponse and BrandAIData embed it as a nullable field.
 */
data class AITone(
    @SerializedName("id")
    val id: String,
    @SerializedName("show")
    val show: String,
    @SerializedName("value")
    val value: String?,
    @SerializedName("counter")
    val counter: Int?,
    @SerializedName("use_tone_settings")
    val useToneSettings: Boolean?,
    @SerializedName("top")
    val top: Boolean?
)
