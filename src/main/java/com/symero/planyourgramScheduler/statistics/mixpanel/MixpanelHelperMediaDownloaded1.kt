/*
 * Stateless singleton that sets "Number of Files" to the constant 1 on any JSON object.
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import org.json.JSONObject

internal object MixpanelHelperMediaDownloaded1 : Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("Number of Files", 1)
    }
}
