/*
 * Holds a message update that Gson maps to snake_case JSON keys, with tagged user UUIDs as
 * strings.
 */
package com.symero.planyourgramScheduler.data.model

import com.google.gson.annotations.SerializedName

data class UpdateContainerMessageBody(
    @SerializedName("container_type")
    val containerType: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("tagged_user_uuids")
    val taggedUsers: List<String>
)
