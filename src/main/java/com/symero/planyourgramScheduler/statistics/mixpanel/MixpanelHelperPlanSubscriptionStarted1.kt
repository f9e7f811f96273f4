/*
 * Records a subscription id and derives a readable plan name and plan term from substrings found
 * in it.
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import org.json.JSONObject

internal class MixpanelHelperPlanSubscriptionStarted1(private val subscriptionId: String) :
    Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("subscription_id", subscriptionId)

        // Checks run in order, so an id containing both "power" and "grow" is named "Power User";
        // an id matching none is used unchanged.
        val planName = when {
            subscriptionId.contains("power") -> "Power User"
            subscriptionId.contains("build") -> "Build"
            subscriptionId.contains("grow") -> "Grow"
            else -> subscriptionId
        }

        track.put("Plan Name", planName)

        // Any id without "p1y", such as "grow_p1m", counts as Monthly.
        val planTerm = when {
            subscriptionId.contains("p1y") -> "Annual"
            else -> "Monthly"
        }

        track.put("Plan Term", planTerm)
    }
}
