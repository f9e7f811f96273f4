package com.symero.planyourgramScheduler.data.model.pinterest

import com.google.gson.annotations.SerializedName

/** Request body of pinterest/{account}/boards (create). */
data class PinterestCreateBoardBody(
    @SerializedName("name") val name: String,
    @SerializedName("privacy") val privacy: PinterestBoardPrivacy
)
