package com.symero.planyourgramScheduler.data.model.webSocket

import com.google.gson.annotations.SerializedName

/** Request body of subscribe_websocket for an account channel. */
data class WebSocketSubscribeAccountBody(
    @SerializedName("user_account_id") val userAccountId: String,
    @SerializedName("instagram_id") val instagramId: String,
    @SerializedName("device_id") val deviceId: String
)
