/*
 * Has the same shape as CustomStrategy: a mutable, nullable title and a nullable completion flag.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class DownloadApp(
    @SerializedName("complete")
    var complete: Boolean? = null,

    @SerializedName("title")
    var title: String? = null
)
