/*
 * Gson model of TikTok creator posting options, where every field is nullable and defaults to
 * null.
 */
package com.symero.planyourgramScheduler.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Null means the key was absent, so callers must handle it apart from false, zero or an empty
 * list.
 */
data class TikTokCreatorInfoResponse(
    @SerializedName("privacy_level_options") val tiktokPrivacyLevelOptions: List<String>? = null,
    @SerializedName("comment_disabled") val tiktokDisableComment: Boolean? = null,
    @SerializedName("stitch_disabled") val tiktokDisableStitch: Boolean? = null,
    @SerializedName("duet_disabled") val tiktokDisableDuet: Boolean? = null,
    @SerializedName("max_video_post_duration_sec") val maxVideoDuration: Int? = null
)
