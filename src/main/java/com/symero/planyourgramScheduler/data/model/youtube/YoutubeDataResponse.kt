/*
 * Holds a parsed response in which Gson maps the "categories" and "playlists" JSON arrays to lists
 * that are nullable and default to null.
 */
package com.symero.planyourgramScheduler.data.model.youtube

import com.google.gson.annotations.SerializedName

data class YoutubeDataResponse(
    @SerializedName("categories")
    val categories: List<YoutubeDataItem>? = null,
    @SerializedName("playlists")
    val playlists: List<YoutubeDataItem>? = null,
)
