/*
 * Puts the captured, possibly null, platform under the "Platform" key of the given JSON object.
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import org.json.JSONObject

internal class MixpanelHelperReconnectAccountShown1(private val platform: String?) :
    Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("Platform", platform)
    }
}
