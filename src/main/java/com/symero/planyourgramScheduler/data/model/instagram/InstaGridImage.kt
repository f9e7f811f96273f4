/*
 * Holds one post from an Instagram grid as parsed by Gson, with counts, media links, paging tokens
 * and scheduling flags, all kept mutable. Its helper methods classify the post from the raw
 * media_type string and the media URL, and treat missing values as false.
 */
package com.symero.planyourgramScheduler.data.model.instagram

import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaProductType

/**
 * Every field has a default, so Gson or callers may leave any of them unset; id and username start
 * empty and publishedType starts as REGULAR.
 */
data class InstaGridImage(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("username")
    var username: String = "",

    @SerializedName("account_id")
    var accountId: Int? = null,

    @SerializedName("caption")
    var caption: String? = null,

    @SerializedName("view_count")
    var viewCount: Int? = null,

    @SerializedName("like_count")
    var likeCount: Int? = null,

    @SerializedName("share_count")
    var shareCount: Int? = null,

    @SerializedName("comments_count")
    var commentCount: Int? = null,

    @SerializedName("media_url")
    var mediaUrl: String? = null,

    @SerializedName("thumbnail_url")
    var thumbnail: String? = null,

    @SerializedName("media_type")
    var mediaType: String? = null,

    @SerializedName("permalink")
    var permalink: String? = null,

    @SerializedName("engagement_rate")
    var engagementRate: String? = null,

    @SerializedName("comments")
    var comments: List<Comment>? = null,

    @SerializedName("timestamp")
    var timestamp: String? = null,

    var containerType: ContainerType? = null,

    var isReelPlaceholder: Boolean? = null,

    /**
     * Whether the reel is also shared to the main feed grid.
     */
    @SerializedName("is_shared_to_feed")
    var isReelSharedToMainGrid: Boolean = false,

    var nextToken: String? = null,
    var nextMentionToken: String? = null,

    @SerializedName("media_product_type")
    var instaMediaType: MediaProductType? = null,

    var publishedType: PublishedType = PublishedType.REGULAR,

    @SerializedName("title")
    var title: String? = null,
) {
    // Compares case-insensitively, so "CAROUSEL_ALBUM" and "album" both match; a null mediaType
    // yields false.
    fun isCarousel(): Boolean {
        return mediaType?.lowercase() == "carousel_album"
                || mediaType?.lowercase() == "album"
    }

    // A null flag counts as not a placeholder.
    fun isPlaceholder() = isReelPlaceholder ?: false

    fun setIsReelPlaceholder(isReelPlaceholder: Boolean?) {
        this.isReelPlaceholder = isReelPlaceholder
    }

    fun isVideo(): Boolean {
        return mediaType?.lowercase() == "video"
    }

    // Matches only the end of the URL, ignoring case: "clip.MOV" is true, but "clip.mp4?sig=1" is
    // false because of the query string.
    fun isVideoMediaUrl(): Boolean = mediaUrl?.endsWith("mp4", true) == true
            || mediaUrl?.endsWith("mov", true) == true
            || mediaUrl?.endsWith("webm", true) == true
}
