/*
 * Holds media usage counts, from grid size to monthly video and crosspost totals, mapped from
 * snake_case JSON keys by Gson.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

/**
 * Each count defaults to null, so a missing key reads as null rather than zero.
 */
data class MediaLimits (
    @SerializedName("grid_media_count")
    val gridMediaCount: Int? = null,
    @SerializedName("media_section_total")
    val mediaSectionTotal: Int? = null,
    @SerializedName("posted_count_month")
    val postedCountMonth: Int? = null,
    @SerializedName("scheduled_count")
    val scheduledCount: Int? = null,
    @SerializedName("ig_scheduled_daily")
    val igScheduledDaily: Int? = null,
    @SerializedName("scheduled_posts_videos_count_month")
    val scheduledPostsVideosCountMonth: Int? = null,
    @SerializedName("uploaded_videos_count_month")
    val uploadedVideosCountMonth: Int? = null,
    @SerializedName("crossposts_count_month")
    val crosspostCountMonth: Int? = null
)
