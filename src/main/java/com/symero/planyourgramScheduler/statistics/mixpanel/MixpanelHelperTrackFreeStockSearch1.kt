/*
 * Stores the captured search term under the "Search term" key of the JSON object passed in.
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import org.json.JSONObject

internal class MixpanelHelperTrackFreeStockSearch1(private val searchTerm: String) :
    Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("Search term", searchTerm)
    }
}
