/*
 * Copies the captured from, planName and offerApplied values into the given JSON object under
 * "From", "Plan" and "Offer Applied".
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import org.json.JSONObject

internal class MixpanelHelperPlanPurchased1(
    private val from: String,
    private val planName: String,
    private val offerApplied: Boolean
) : Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("From", from)
        track.put("Plan", planName)
        track.put("Offer Applied", offerApplied)
    }
}
