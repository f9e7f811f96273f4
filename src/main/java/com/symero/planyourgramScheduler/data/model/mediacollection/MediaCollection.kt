/*
 * Mutable collection model read from JSON, mapping snake_case keys for account, brand and media
 * total.
 */
package com.symero.planyourgramScheduler.data.model.mediacollection

import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.media.MediaContainer

/**
 * Every parameter has a default, so keys missing from the JSON keep these values, such as -1 for
 * both ids.
 */
data class MediaCollection(
    var id: String = "",

    @SerializedName("account_id")
    var accountId: Int = -1,

    @SerializedName("brand_id")
    var brandId: Int = -1,

    var name: String? = "",
    var status: MediaCollectionType = MediaCollectionType.open,

    var sort: Int = 0,
    var page: Int = 1,

    @SerializedName("total_media")
    var totalMedia: Int = 0,

    var containers: List<MediaContainer> = listOf(),
)
