/*
 * Holds one entry of the account list: its id, its name, two Instagram account objects and a
 * picture.
 */
package com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("connected_instagram_account")
    val connectedInstagramAccount: ConnectedInstagramAccount = ConnectedInstagramAccount(),

    @SerializedName("instagram_business_account")
    val instagramBusinessAccount: InstagramBusinessAccount = InstagramBusinessAccount(),

    @SerializedName("picture")
    val picture: Picture = Picture(Picture.Data(null))

)
