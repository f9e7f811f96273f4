/*
 * Holds AI credit counts parsed from snake_case JSON keys; nothing here checks they add up.
 */
package com.symero.planyourgramScheduler.data.model.webSocket

import com.google.gson.annotations.SerializedName

data class AICreditsModel(
    @SerializedName("ai_credits_count") val aiCreditsCount: Int,
    @SerializedName("ai_credits_used") val aiCreditsUsed: Int,
    @SerializedName("ai_credits_remaining") val aiCreditsRemaining: Int
)
