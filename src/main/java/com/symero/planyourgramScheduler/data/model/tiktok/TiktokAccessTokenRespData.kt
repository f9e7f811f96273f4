package com.symero.planyourgramScheduler.data.model.tiktok

import com.google.gson.annotations.SerializedName

/**
 * Answer of tiktok/authorize: TikTok's tokens for the code; sent back to tiktok/update with uid set
 * to the brand the account joins.
 */
data class TiktokAccessTokenRespData(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("open_id") val openId: String? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("refresh_expires_in") val refreshExpiresIn: Long? = null,
    @SerializedName("scope") val scope: String? = null,
    @SerializedName("token_type") val tokenType: String? = null
)
