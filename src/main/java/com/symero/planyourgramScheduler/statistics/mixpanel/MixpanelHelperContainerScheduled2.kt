/*
 * Writes the captured autopost, carousel and platform values into the given JSON object under
 * fixed keys, with no branching on platform.
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import org.json.JSONObject

internal class MixpanelHelperContainerScheduled2(
    private val isAutoPost: Boolean,
    private val isCarousel: Boolean,
    private val platform: String
) : Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("autopost", isAutoPost)
        track.put("carousel", isCarousel)
        track.put("Platform", platform)
    }
}
