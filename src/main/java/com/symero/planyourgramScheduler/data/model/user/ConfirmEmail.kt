/*
 * Holds a Gson-read complete flag and title, each left null when its key is missing.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class ConfirmEmail(
    @SerializedName("complete")
    var complete: Boolean? = null,
    @SerializedName("title")
    var title: String? = null
)
