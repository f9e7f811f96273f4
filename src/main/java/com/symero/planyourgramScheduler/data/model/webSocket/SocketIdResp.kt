package com.symero.planyourgramScheduler.data.model.webSocket

import com.google.gson.annotations.SerializedName

/** The connection message of the websocket: the socket id the channels are subscribed with. */
data class SocketIdResp(@SerializedName("socket_id") val socketId: String? = null)
