/*
 * Writes the captured count under "Count" on whichever JSON object invoke receives.
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import org.json.JSONObject

internal class MixpanelHelperCollaboratorsTagged1(private val count: Int) :
    Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("Count", count)
    }
}
