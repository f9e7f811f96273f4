/*
 * Adds the captured platform string and published flag to a tracking JSONObject, changing it in
 * place.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import org.json.JSONObject

internal class GridFragmentTrackPin1(private val platformType: String, private val isPublished: Boolean) : Function1<JSONObject, Unit> {
    override fun invoke(param: JSONObject) {
        val track = param
        // JSONObject.put replaces any value already stored under the same key.
        track.put("Platform", platformType)
        track.put("Published", isPublished)
    }
}
