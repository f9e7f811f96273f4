/*
 * Mirrors the nested picture.data.url JSON shape; url is nullable and has no default.
 */
package com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount

import com.google.gson.annotations.SerializedName

data class Picture(

    @SerializedName("data")
    val data: Data
) {

    data class Data(
        @SerializedName("url")
        val url: String?
    )

}
