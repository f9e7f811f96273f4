/*
 * Wraps a media response that Gson fills. It holds a payload of type T, account figures such as
 * follower and posted counts, time option lists, migration data and a next string.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.migration.InstaMigration

/**
 * One type argument serves both media and reels_media, so both keys must parse into the same
 * shape. Every field defaults to null and stays null when its key is missing.
 */
class BaseMediaModel<T>(
    @SerializedName("media") var media: T? = null,
    @SerializedName("reels_media") var reelsPlaceholderInfo: T? = null,
    @SerializedName("followers_count") var followersCount: Int? = null,
    @SerializedName("best_time_options") var bestTimeList: List<String>? = null,
    @SerializedName("active_follower_time_options") var followersMostOnlineList: List<String>? = null,
    @SerializedName("migration") var migration: InstaMigration? = null,
    @SerializedName("next") var next: String? = null,
    @SerializedName("posted_count") var postedCount: Int? = null,
)
