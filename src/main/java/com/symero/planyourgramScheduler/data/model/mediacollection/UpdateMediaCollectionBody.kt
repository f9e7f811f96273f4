/*
 * Gson body carrying a collection name plus account and brand UUIDs under snake_case JSON keys.
 */
package com.symero.planyourgramScheduler.data.model.mediacollection

import com.google.gson.annotations.SerializedName

data class UpdateMediaCollectionBody(
    @SerializedName("account_uuid")
    val accountUuid: String,
    @SerializedName("brand_uuid")
    val brandUuid: String,
    val name: String
)
