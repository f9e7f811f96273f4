/*
 * Gson body for a container message, where containerType is a plain String and taggedUsers
 * defaults to null when nobody is tagged.
 */
package com.symero.planyourgramScheduler.data.model

import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.media.MessageType

data class CreateContainerMessageBody(
    @SerializedName("color") val color: String,
    @SerializedName("container_type") val containerType: String,
    @SerializedName("message") val message: String,
    @SerializedName("type") val type: MessageType,
    @SerializedName("tagged_user_uuids") val taggedUsers: List<String>? = null
)
