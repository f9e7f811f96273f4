package com.symero.planyourgramScheduler.data.model.youtube

import com.google.gson.annotations.SerializedName

/**
 * A YouTube category or playlist of the account: its id and title.
 */
data class YoutubeDataItem(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String
)
