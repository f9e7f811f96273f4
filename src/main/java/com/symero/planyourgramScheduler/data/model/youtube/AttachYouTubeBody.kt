package com.symero.planyourgramScheduler.data.model.youtube

import com.google.gson.annotations.SerializedName

/** Request body of youtube/update: the tokens of the connected channel and its brand. */
data class AttachYouTubeBody(
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("scope") val scope: String? = null
)
