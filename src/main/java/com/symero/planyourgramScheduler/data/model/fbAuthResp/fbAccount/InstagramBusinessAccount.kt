/*
 * Has the same four fields as ConnectedInstagramAccount, read from the instagram_business_account
 * object; the defaults are empty strings rather than null.
 */
package com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount

import com.google.gson.annotations.SerializedName

data class InstagramBusinessAccount(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("ig_id")
    val igId: String = "",

    @SerializedName("profile_picture_url")
    val profilePicture: String = "",

    @SerializedName("username")
    val userName: String = ""

)
