/*
 * Maps post-history metrics to JSON through Gson, where each @SerializedName string, not the
 * property name, is the key that must match.
 */
package com.symero.planyourgramScheduler.data.model.result

import com.google.gson.annotations.SerializedName

/**
 * Unlike PostHistoryMetrics, palettes are PostHistoryColorPalletsRequest objects, time maps use
 * String keys, there is no account or period, and next is an extra flag; absent fields stay null.
 */
data class PostHistoryMetricsRequest(
    @SerializedName("media")
    var media: List<PostHistoryMedia>? = null,
    @SerializedName("current_color_palletes")
    var currentColorPallets: List<PostHistoryColorPalletsRequest>? = null,
    @SerializedName("top_color_pallete")
    var topColorPallets: List<PostHistoryColorPalletsRequest>? = null,
    @SerializedName("worst_color_pallete")
    var worstColorPallets: List<PostHistoryColorPalletsRequest>? = null,
    @SerializedName("best_time")
    var bestTime: Map<String, String>? = null,
    @SerializedName("active_follower_time")
    var activeFollowersTime: Map<String, String>? = null,
    @SerializedName("best_time_options")
    var bestTimeOptions: List<String>? = null,
    @SerializedName("active_follower_time_options")
    var activeFollowersTimeOptions: List<String>? = null,
    @SerializedName("next")
    var next: Boolean? = null
)
