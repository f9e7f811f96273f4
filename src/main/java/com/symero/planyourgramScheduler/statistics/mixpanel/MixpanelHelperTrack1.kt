/*
 * Singleton whose invoke ignores its argument, so the JSON object passes through unchanged.
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import org.json.JSONObject

internal object MixpanelHelperTrack1 : Function1<JSONObject, Unit> {
    override fun invoke(it: JSONObject) {
        // Default: no extra properties
    }
}
