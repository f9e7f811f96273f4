/*
 * Records the autopost, cover image, first comment and carousel flags plus the platform on the
 * given JSON object. Unlike the per-platform variant, every key is written whatever the platform
 * is.
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import org.json.JSONObject

internal class MixpanelHelperContainerScheduled3(
    private val isAutoPost: Boolean,
    private val withCover: Boolean,
    private val hasFirstComment: Boolean,
    private val isCarousel: Boolean,
    private val platform: String
) : Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("autopost", isAutoPost)
        track.put("cover image", withCover)
        track.put("first_comment", hasFirstComment)
        track.put("carousel", isCarousel)
        track.put("Platform", platform)
    }
}
