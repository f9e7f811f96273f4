/*
 * Collects the subscription feature limitation flow, suspending until the flow completes or the
 * coroutine is cancelled. Each non-null emission stores its hashtag_collections value in limit; a
 * null emission leaves the previous limit in place.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.FeatureData
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt.retrieveIntOrZeroOrNull
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType

internal suspend fun HashtagViewModel.subscribeFeatureLimitationValuesBody() {
    subscriptionRepository
        .subscriptionFeatureLimitationFlow
        .collect {
            it?.let { subscriptionFeatureLimitation ->
                limit = retrieveIntOrZeroOrNull((subscriptionFeatureLimitation as FeatureData).map, LimitationFeatureType.hashtag_collections)
            }
        }
}
