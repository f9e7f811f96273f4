/*
 * Tracks an Upload Media event in Mixpanel for a Facebook crosspost media upload. The number of
 * files comes from the observed value.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import org.json.JSONObject

class CreatePageObserveLambda31(private val activity: CreatePageActivity) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        JSONObject()
            .apply {
                // The count must be non-null: !! throws before any property is put or the event is
                // tracked.
                val number = p1!!
                put("Type", "crosspost media")
                put("Platform", "FB")
                put("Number of Files", number)
                MixpanelHelper.getMixpanelInstance(activity).track(this, "Upload Media")
            }
    }
}
