/*
 * Holds one story's stored record, with account and Instagram ids, media links and type,
 * timestamps and raw server metrics. The getters below turn those metrics into non-negative
 * counts, and the two type checks read mediaType.
 */
package com.symero.planyourgramScheduler.data.model.result

data class StoryHistoryMedia (
    var id: Int = 0,
    var accountId: Int = 0,
    var instagramId: Long? = null,
    var mediaId: String? = null,
    var impressionsServer: Int? = null,
    var reachServer: Int? = null,
    var tapsForwardServer: Int? = null,
    var tapsBackServer: Int? = null,
    var exitsServer: Int? = null,
    var repliesServer: Int? = null,
    var completionRateServer: Int? = null,
    var createdAt: String? = null,
    var timestampLong: Long? = null,
    var mediaUrl: String? = null,
    var thumbnailUrl: String? = null,
    var mediaType: String? = null
) {
    // Missing or negative server values are reported as 0.
    fun getImpressions(): Int? {
        // Example: an impressionsServer of 15 returns 15, while -3 or null both return 0. Every
        // getter below repeats this check, so each one returns a non-null value even though its
        // type is nullable.
        return if (impressionsServer != null && impressionsServer!! >= 0) impressionsServer else 0
    }
    fun getReach(): Int? {
        return if (reachServer != null && reachServer!! >= 0) reachServer else 0
    }
    fun getTapsForward(): Int? {
        return if (tapsForwardServer != null && tapsForwardServer!! >= 0) tapsForwardServer else 0
    }
    fun getTapsBack(): Int? {
        return if (tapsBackServer != null && tapsBackServer!! >= 0) tapsBackServer else 0
    }
    fun getExits(): Int? {
        return if (exitsServer != null && exitsServer!! >= 0) exitsServer else 0
    }
    fun getReplies(): Int? {
        return if (repliesServer != null && repliesServer!! >= 0) repliesServer else 0
    }
    fun getCompletionRate(): Int? {
        return if (completionRateServer != null && completionRateServer!! >= 0) completionRateServer else 0
    }

    fun isVideo(): Boolean {
        // The match is case-sensitive, so a null or lowercase mediaType gives false here and in
        // isCarousel.
        return mediaType == "VIDEO"
    }
    fun isCarousel(): Boolean {
        return mediaType == "CAROUSEL_ALBUM"
    }

}
