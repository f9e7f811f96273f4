package com.symero.planyourgramScheduler.data.model.pinterest

import com.google.gson.annotations.SerializedName

/** Request body of pinterest/update: the tokens of the connected account and its brand. */
data class AttachPinterestBody(
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("response_type") val responseType: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("refresh_token_expires_in") val refreshTokenExpiresIn: Long? = null,
    @SerializedName("scope") val scope: String? = null
)
