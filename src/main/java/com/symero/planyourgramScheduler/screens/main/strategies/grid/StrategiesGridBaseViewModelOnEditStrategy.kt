/*
 * Decides whether a strategy may be edited. One whose isDefault is 0 opens at once through
 * updateNotesLive. Any other strategy, including an id with no match, is checked against the
 * subscription's custom strategy limit. Reaching that limit posts the limit and the subscription
 * type to uiEventQueue instead.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt.retrieveIntOrZeroOrNull
import extensions.intOrZero

internal suspend fun StrategiesGridBaseViewModel.onEditStrategyBody(strategyId: Int) {
    val accountId = dataSource.getLocalUser()?.activeAccountId.intOrZero()
    val strategyById = dataSource.getStrategyById(strategyId)
    // Non-default strategies are edited without checking the custom strategy limit
    if (strategyById?.isDefault == 0) {
        updateNotesLive.postValue(strategyId)
        return
    }
    // Only local strategies that are neither templates nor defaults are counted; a null list
    // counts as 0.
    val localStrategiesCount = dataSource.getLocalStrategiesByAccount(accountId)
        ?.filter { it.isTemplate == 0 && it.isDefault == 0 }
        .orEmpty()
        .size
    val limitedFeatureData = subscriptionFeatureRepository.getSubscriptionFeatureLimitationData()
    val customStrategyLimit = retrieveIntOrZeroOrNull(
        limitedFeatureData.map, LimitationFeatureType.custom_strategy
    )
    when {
        // A null limit never blocks; with a limit of 3, a count of 3 blocks and a count of 2
        // proceeds.
        customStrategyLimit?.let { it <= localStrategiesCount } == true -> {
            uiEventQueue.postValue(
                Pair(
                    customStrategyLimit,
                    limitedFeatureData.subscriptionType
                )
            )
        }
        else -> updateNotesLive.postValue(strategyId)
    }
}
