package com.symero.planyourgramScheduler.data.model.hashtags

import com.google.gson.annotations.SerializedName

/**
 * Request body of tag_groups (create): the owning account, the set's name and its tags.
 */
data class CreateHashtagSetBody(
    @SerializedName("account_uuid")
    val accountUuid: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("user_uuid")
    val userUuid: String
)
