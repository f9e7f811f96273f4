/*
 * Models a hashtag search response: Gson reads a has_more flag, rank token, status and a list of
 * HashtagWithPosition entries, each wrapping an IgHashtag.
 */
package com.symero.planyourgramScheduler.data.model.hashtags

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so an absent hashtags key yields null rather than an empty list.
 */
data class IgTagsSearchResult(
    @SerializedName("clear_client_cache")
    var clearClientCache: Boolean? = null,
    @SerializedName("has_more")
    var hasMore: Boolean? = null,
    @SerializedName("hashtags")
    var hashtags: List<HashtagWithPosition>? = null,
    @SerializedName("rank_token")
    var rankToken: String? = null,
    @SerializedName("status")
    var status: String? = null
)
