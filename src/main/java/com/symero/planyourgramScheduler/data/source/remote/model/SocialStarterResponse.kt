/*
 * Gson wrapper that pairs an entry id with the caption fields read from acf.
 */
package com.symero.planyourgramScheduler.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class SocialStarterResponse(
    @SerializedName("id") val id: String,
    @SerializedName("acf") val data: CaptionResponse
)
