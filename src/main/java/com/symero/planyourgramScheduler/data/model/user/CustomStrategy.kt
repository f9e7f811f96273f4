/*
 * Mutable holder for a title and its completion flag, both null until they are set.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class CustomStrategy(
    @SerializedName("complete")
    var complete: Boolean? = null,

    @SerializedName("title")
    var title: String? = null
)
