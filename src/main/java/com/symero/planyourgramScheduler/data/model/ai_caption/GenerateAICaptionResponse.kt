package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

// Generate AI Caption Response Class
data class GenerateAICaptionResponse(
    @SerializedName("prompt_session_id") val promptSessionId:String,
    @SerializedName("completion") val completion: String
)
