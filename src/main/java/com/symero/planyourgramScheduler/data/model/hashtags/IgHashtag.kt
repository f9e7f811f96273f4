/*
 * Holds one hashtag entry as Gson reads it from JSON: a Long id, media count, name, picture URL,
 * subtitle and default-avatar flag.
 */
package com.symero.planyourgramScheduler.data.model.hashtags

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so a key missing from the JSON stays null and callers must check
 * before use.
 */
data class IgHashtag(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("media_count")
    var mediaCount: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("profile_pic_url")
    var profilePicUrl: String? = null,
    @SerializedName("search_result_subtitle")
    var searchResultSubtitle: String? = null,
    @SerializedName("use_default_avatar")
    var useDefaultAvatar: Boolean? = null
)
