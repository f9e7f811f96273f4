package com.symero.planyourgramScheduler.data.model.themes

import com.google.gson.annotations.SerializedName

/**
 * Request body of strategies/template: the account and the prompts of an industry to create as
 * strategies.
 */
data class PromptsBody(
    @SerializedName("account_uuid") val accountUuid: String,
    @SerializedName("prompts") val prompts: List<PromptData>?
)
