package com.symero.planyourgramScheduler.data.model.themes

import com.google.gson.annotations.SerializedName

/** One strategy to create from a prompt: its colour, label and whether it is a default one. */
data class PromptData(
    @SerializedName("color") val color: String?,
    @SerializedName("is_default") val default: Boolean,
    @SerializedName("label") val label: String
)
