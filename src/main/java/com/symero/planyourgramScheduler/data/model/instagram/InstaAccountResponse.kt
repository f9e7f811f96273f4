/*
 * Gson reads name, username and profile_picture_url from account JSON; isPreviouslyTagged has no
 * annotation, so it matches only an "isPreviouslyTagged" key.
 */
package com.symero.planyourgramScheduler.data.model.instagram

import com.google.gson.annotations.SerializedName

data class InstaAccountResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("profile_picture_url")
    val pictureUrl: String?,
    val isPreviouslyTagged: Boolean? = null
)
