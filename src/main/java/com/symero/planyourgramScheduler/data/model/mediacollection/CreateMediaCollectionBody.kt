/*
 * Request body for creating a collection, serialized by Gson; only accountUuid is renamed, to the
 * JSON key account_uuid.
 */
package com.symero.planyourgramScheduler.data.model.mediacollection

import com.google.gson.annotations.SerializedName

data class CreateMediaCollectionBody(
    @SerializedName("account_uuid")
    val accountUuid: String,

    val name: String,
    val sort: Int = 0,
    val type: String = "post",

    val status: MediaCollectionType,
)
