/*
 * Returns an observer that registers the workspace and brand ids as Mixpanel super properties and
 * then tracks a Workspace Switched event with the workspace id.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import kotlin.Pair
import org.json.JSONObject

typealias ObserveLambda1_12 = (Pair<Int, Int?>) -> Unit

fun observeLambda1_12(activity: MainActivity): ObserveLambda1_12 = { (ownerId, brandId) ->
    MixpanelHelper.getMixpanelInstance(activity).mixpanel?.registerSuperProperties(
        JSONObject().apply {
            put(
                "Workspace ID",
                ownerId.toString()
            )
            // When brandId is null, put stores no Brand ID value in the JSON.
            put(
                "Brand ID",
                brandId
            )
        })

    MixpanelHelper
        .getMixpanelInstance(activity)
        .track(
            JSONObject().apply {
                put("Workspace ID", ownerId.toString())
            },
            "Workspace Switched",
        )
}
