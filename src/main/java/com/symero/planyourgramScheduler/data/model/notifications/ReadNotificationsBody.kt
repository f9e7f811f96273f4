/*
 * Gson request body pairing a business UUID with a read flag.
 */
package com.symero.planyourgramScheduler.data.model.notifications

import com.google.gson.annotations.SerializedName

data class ReadNotificationsBody(
    @SerializedName("business_uuid")
    val businessUuid: String,
    @SerializedName("read_status")
    val readStatus: Boolean = true
)
