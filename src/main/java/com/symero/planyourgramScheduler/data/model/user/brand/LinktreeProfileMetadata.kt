/*
 * Carries profile fields under their camelCase JSON keys; every field is nullable, so a key
 * missing from the JSON leaves its field null.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class LinktreeProfileMetadata(
    @SerializedName("id") val id: Long?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("pageTitle") val pageTitle: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("customAvatar") val customAvatar: String?,
    @SerializedName("profilePicture") val profilePicture: String?
)
