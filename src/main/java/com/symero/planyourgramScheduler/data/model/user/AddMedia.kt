/*
 * Gson model for an optional title and completion flag under the keys shown.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class AddMedia(
    @SerializedName("complete")
    var complete: Boolean ? = null,

    @SerializedName("title")
    var title: String? = null
)
