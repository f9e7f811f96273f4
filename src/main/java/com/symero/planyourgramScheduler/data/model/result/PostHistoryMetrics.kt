/*
 * Holds post-history metrics for one account and period: media, color palettes, and best-time and
 * active-follower maps keyed by Int, with their option lists.
 */
package com.symero.planyourgramScheduler.data.model.result

/**
 * Unset values default to an accountId of -1 and a period of "Day"; every list and map starts as
 * null rather than empty.
 */
data class PostHistoryMetrics(
    var accountId: Int = -1,
    var period: String = "Day",
    var media: List<PostHistoryMedia>? = null,
    var currentColorPallets: List<String>? = null,
    var topColorPallets: List<String>? = null,
    var worstColorPallets: List<String>? = null,
    var bestTime: Map<Int, String>? = null,
    var activeFollowersTime: Map<Int, String>? = null,
    var bestTimeOptions: List<String>? = null,
    var activeFollowersTimeOptions: List<String>? = null
)
