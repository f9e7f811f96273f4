/*
 * Holds one message on a post container as Gson builds it from JSON, mapping snake_case keys onto
 * camelCase properties and routing the nested user object through UserMessageJsonDeserializer.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.UserMessageJsonDeserializer

/**
 * Timestamps stay raw strings, while user, type and color default to null when absent.
 */
data class ContainerMessage(
    val id: String,

    @SerializedName("post_container_id")
    val postContainerId: Int,

    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("updated_at")
    val updatedAt: String,

    @JsonAdapter(UserMessageJsonDeserializer::class)
    val user: UserMessage? = null,
    val message: String,
    val type: MessageType? = null,
    val color: String? = null
)
