/*
 * Holds the Instagram account nested in each Data entry; Gson maps JSON keys such as ig_id onto
 * fields, and each field defaults to an empty string.
 */
package com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount

import com.google.gson.annotations.SerializedName

data class ConnectedInstagramAccount(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("ig_id")
    val igId: String = "",

    @SerializedName("profile_picture_url")
    val profilePicture: String = "",

    @SerializedName("username")
    val userName: String = ""

)
