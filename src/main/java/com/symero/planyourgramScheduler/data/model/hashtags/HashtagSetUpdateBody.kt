/*
 * Request body for updating a hashtag set. Each property maps to the snake_case JSON key in its
 * @SerializedName, and every property defaults to null.
 */
package com.symero.planyourgramScheduler.data.model.hashtags

import com.google.gson.annotations.SerializedName

data class HashtagSetUpdateBody(

    @SerializedName("account_uuid")
    val accountUuid: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("tags")
    val tags: List<Hashtag>? = null,

    @SerializedName("user_uuid")
    val userUuid: String? = null

)
