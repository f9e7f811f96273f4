package com.symero.planyourgramScheduler.statistics.mixpanel

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import org.json.JSONObject

/**
 * Records the current and target subscription tiers, each by its type name.
 */
internal class MixpanelHelperTrackLinktreeUpgradeClicked1(
    private val currentType: SubscriptionType,
    private val targetType: SubscriptionType
) :
    Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("Current Tier", currentType.type)
        track.put("Target Tier", targetType.type)
    }
}
