/*
 * Records a "Share reel to main grid" analytics event through MixpanelHelper and passes
 * ReelAutopostProperties, which sets autopost and has_cover_image on a JSON object.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

class ReelShareTracker(
    private val activity: CreatePageActivity
): (Unit) -> Unit
{
    override fun invoke(unit: Unit)
    {
        MixpanelHelper.trackEvent(activity, "Share reel to main grid", ReelAutopostProperties)
    }
}
