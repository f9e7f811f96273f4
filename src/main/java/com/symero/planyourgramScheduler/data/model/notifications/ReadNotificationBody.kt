/*
 * Request body holding only the read flag, sent as read_status.
 */
package com.symero.planyourgramScheduler.data.model.notifications

import com.google.gson.annotations.SerializedName

data class ReadNotificationBody(
    @SerializedName("read_status")
    val readStatus: Boolean
)
