/*
 * Gson maps the JSON keys account_id, sort and tag_group_id onto nullable Int fields, left null
 * when absent.
 */
package com.symero.planyourgramScheduler.data.model.hashtags

import com.google.gson.annotations.SerializedName

data class HashtagSortedIds(
    @SerializedName("account_id")
    val accountId: Int? = null,
    @SerializedName("sort")
    val sort: Int? = null,
    @SerializedName("tag_group_id")
    val tagGroupId: Int? = null
)
