/*
 * An auth string and a channel name read from JSON; either is null when absent.
 */
package com.symero.planyourgramScheduler.data.model.webSocket

import com.google.gson.annotations.SerializedName

data class DataResp(
    @SerializedName("auth")
    var auth: String? = null,
    @SerializedName("channel")
    var channel: String? = null
)
