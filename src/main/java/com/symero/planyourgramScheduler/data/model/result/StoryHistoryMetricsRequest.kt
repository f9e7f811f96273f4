/*
 * Gson maps a story metrics record onto these properties, using the SerializedName snake_case
 * keys.
 */
package com.symero.planyourgramScheduler.data.model.result

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so JSON that lacks a key still parses and leaves that property
 * null.
 */
data class StoryHistoryMetricsRequest(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("instagram_id")
    var instagramId: Long? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("media_id")
    var mediaId: String? = null,
    @SerializedName("data")
    var data: DataStoryHistoryMetricsRequest? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("deleted_at")
    var deletedAt: String? = null
)
