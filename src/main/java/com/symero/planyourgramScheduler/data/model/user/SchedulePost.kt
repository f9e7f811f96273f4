/*
 * Gson maps a post's title and completion flag from JSON; both default to null.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class SchedulePost(
    @SerializedName("complete")var complete: Boolean? = null,
    @SerializedName("title")var title: String? = null
)
