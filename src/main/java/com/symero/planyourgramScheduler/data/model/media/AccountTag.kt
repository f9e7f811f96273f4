/*
 * Holds one account tag on a media item as Gson reads it: the JSON key username fills name,
 * profile_picture_url fills pictureUrl, and any field may be null.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

data class AccountTag(
    @SerializedName("x") val x: Float? = null,
    @SerializedName("y") val y: Float? = null,
    @SerializedName("username") val name: String? = null,
    @SerializedName("profile_picture_url") val pictureUrl: String? = null,
) : MediaTag
