/*
 * Puts the captured location string under the lowercase "location" key of the given JSON object.
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import org.json.JSONObject

internal class MixpanelHelperLocationTagged1(private val location: String) :
    Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("location", location)
    }
}
