package com.symero.planyourgramScheduler.data.model.pinterest

import com.google.gson.annotations.SerializedName

/** Answer of pinterest/authorize: the tokens Pinterest gave for the authorization code. */
data class PinterestAuthResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("response_type") val responseType: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("refresh_token_expires_in") val refreshTokenExpiresIn: Long? = null,
    @SerializedName("scope") val scope: String? = null
)
