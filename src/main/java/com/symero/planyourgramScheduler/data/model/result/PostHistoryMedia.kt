/*
 * Holds one post-history media item for Gson, with most fields bound to JSON keys by
 * @SerializedName and timestampLong and accountId keyed by their own names. The two helper methods
 * classify the item by comparing mediaType against fixed strings.
 */
package com.symero.planyourgramScheduler.data.model.result

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var with a default, so the class can be built with no arguments: id
 * starts as an empty string, accountId as -1, and the rest as null.
 */
data class PostHistoryMedia(
    @SerializedName("id")
    var id: String = "",         //media id
    @SerializedName("media_id")
    var mediaId: String? = null,   //media id
    @SerializedName("permalink")
    var permalink: String? = null,
    @SerializedName("media_url")
    var mediaUrl: String? = null,
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null,
    @SerializedName("caption")
    var caption: String? = null,
    @SerializedName("like_count")
    var likeCount: Int? = null,
    @SerializedName("media_type")
    var mediaType: String? = null,
    @SerializedName("engagement_rate")
    var engagementRate: Float? = null,
    @SerializedName("color_dominant")
    var colorDominant: String? = null,
    @SerializedName("color_pallete")
    var colorPallete: String? = null,
    @SerializedName("engagement")
    var engagement: Int? = null,
    @SerializedName("impressions")
    var impressions: Int? = null,
    @SerializedName("reach")
    var reach: Int? = null,
    @SerializedName("saved")
    var saved: Int? = null,
    @SerializedName("video_views")
    var videoViews: Int? = null,
    @SerializedName("shares")
    var shares: String? = null,
    @SerializedName("comments_count")
    var commentsCount: Int? = null,
    @SerializedName("timestamp")
    var timestamp: String? = null,
    var timestampLong: Long? = null,

    var accountId:Int? = -1

) {
    /**
     * Exact, case-sensitive match, so a null or differently cased mediaType gives false.
     */
    fun isCarousel():Boolean{
        return mediaType == "CAROUSEL_ALBUM"
    }

    /**
     * Same exact match against "VIDEO", so an item that isCarousel() reports true for is never a
     * video here.
     */
    fun isVideo():Boolean{
        return mediaType == "VIDEO"
    }
}
