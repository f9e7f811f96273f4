package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

/**
 * Title and link of a Pinterest pin (API "pinterest_pin_data", Room columns pinterest_pin_data_*).
 */
data class PinterestPinData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("link") val link: String? = null
)
