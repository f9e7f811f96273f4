package com.symero.planyourgramScheduler.data.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * id has no SerializedName and a fixed default of 1, so it never comes from JSON.
 */
data class NotificationTotal(
    val id : Int = 1,
    @SerializedName("unread")
    val unread: Int?,
    @SerializedName("all")
    val all : Int?
)
