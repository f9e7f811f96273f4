/*
 * Holds a Facebook access token, brand id, page id and connect flag, each mapped by Gson to a
 * snake_case JSON key.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class ConnectFbBody(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("brand_id")
    val brandId: String = "",
    @SerializedName("connect_fb_page")
    val connectFbPage: String = "",
    @SerializedName("page_id")
    val pageId: String? = null
)
