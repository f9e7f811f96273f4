package com.symero.planyourgramScheduler.data.model.tiktok

import com.google.gson.annotations.SerializedName

/** Request body of tiktok/authorize: the authorization code and the PKCE code verifier. */
data class TikTokAccessTokenBody(
    @SerializedName("auth_code") val authCode: String,
    @SerializedName("code_verifier") val codeVerifier: String
)
