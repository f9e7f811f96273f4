package com.symero.planyourgramScheduler.data.model.webSocket

import com.google.gson.annotations.SerializedName

/** Request body of subscribe_websocket for a workspace (business) channel. */
data class WebSocketSubscribeBusinessBody(
    @SerializedName("business_id") val businessId: String,
    @SerializedName("instagram_id") val instagramId: String,
    @SerializedName("device_id") val deviceId: String
)
