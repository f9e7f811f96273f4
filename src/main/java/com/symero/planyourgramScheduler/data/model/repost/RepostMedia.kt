/*
 * One media item from a repost search; Gson maps JSON keys like media_url and permalink to
 * properties, each null when missing.
 */
package com.symero.planyourgramScheduler.data.model.repost

import com.google.gson.annotations.SerializedName

data class RepostMedia(
    @SerializedName("id") var id: String? = null,
    @SerializedName("caption") var caption: String? = null,
    @SerializedName("media_type") var madiaType: String? = null,
    @SerializedName("media_url") var url: String? = null,
    @SerializedName("permalink") var permalink: String? = null,
    @SerializedName("username") var userName: String? = null
)
