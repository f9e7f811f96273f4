package com.symero.planyourgramScheduler.data.model.pinterest

import com.google.gson.annotations.SerializedName

/** A Pinterest board of the account: id, name and privacy. */
data class PinterestBoard(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("privacy") val privacy: PinterestBoardPrivacy? = null
)
