/*
 * Gson model for one story's metrics, keyed by media id, with snake_case JSON keys mapped through
 * SerializedName. Every metric is a nullable Int, so a missing key leaves null rather than zero.
 * Gson also needs completionRate to be a whole number in the JSON.
 */
package com.symero.planyourgramScheduler.data.model.result

import com.google.gson.annotations.SerializedName

data class ValueStoryHistoryMetricsRequest(
    @SerializedName("media_id")
    var mediaId: String? = null,
    @SerializedName("impressions")
    var impressions: Int? = null,
    @SerializedName("reach")
    var reach: Int? = null,
    @SerializedName("taps_forward")
    var tapsForward: Int? = null,
    @SerializedName("taps_back")
    var tapsBack: Int? = null,
    @SerializedName("exits")
    var exits: Int? = null,
    @SerializedName("replies")
    var replies: Int? = null,
    @SerializedName("completion_rate")
    var completionRate: Int? = null
)
