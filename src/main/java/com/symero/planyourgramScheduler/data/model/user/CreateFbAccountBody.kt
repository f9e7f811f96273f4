/*
 * Needs a page id and access token, while the brand UUID may stay null.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

/**
 * connectFbPage is private, but Gson reads fields by reflection, so it still writes the value,
 * which is true by default.
 */
data class CreateFbAccountBody(
        @SerializedName("brand_uuid")
        val brandUuid: String? = null,
        @SerializedName("page_id")
        val pageId: String,
        @SerializedName("access_token")
        val accessToken: String,
        @SerializedName("connect_fb_page")
        private val connectFbPage: Boolean = true)
