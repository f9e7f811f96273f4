package com.symero.planyourgramScheduler.statistics.mixpanel

import androidx.camera.core.d_2
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import org.json.JSONObject

/**
 * Records the current and target subscription tiers, each converted by d_2.x before it is stored.
 */
private class MixpanelHelperTrackLinktreeUpgradeClicked1(
    private val currentType: SubscriptionType,
    private val targetType: SubscriptionType
) :
    Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("Current Tier", d_2.x(currentType))
        track.put("Target Tier", d_2.x(targetType))
    }
}
