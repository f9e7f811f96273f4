/*
 * Links a user to a post container with an integer read_messages value and timestamps, filled by
 * Gson from snake_case JSON keys.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

/**
 * The id, postContainerId and userId types match those in ContainerMessage.
 */
data class ContainerMessageLog(val id: String,
                               @SerializedName("post_container_id")
                               val postContainerId: Int,
                               @SerializedName("user_id")
                               val userId: Int,
                               @SerializedName("read_messages")
                               val readMessages: Int,
                               @SerializedName("created_at")
                               val createdAt: String,
                               @SerializedName("updated_at")
                               val updatedAt: String)
