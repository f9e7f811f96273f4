package com.symero.planyourgramScheduler.data.model.youtube

import com.google.gson.annotations.SerializedName

/** Answer of youtube/authorize: the tokens Google gave for the authorization code. */
data class YouTubeAuthResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("scope") val scope: String? = null
)

/** The attach body for these tokens and the brand the channel joins. */
fun YouTubeAuthResponse.fromResponse(brand: String?) = AttachYouTubeBody(
    brand = brand,
    accessToken = accessToken,
    refreshToken = refreshToken,
    tokenType = tokenType,
    expiresIn = expiresIn,
    scope = scope
)
