/*
 * Asks subscriptionFeatures to fetch the feature limitation data, wrapped as a suspend lambda that
 * a coroutine launcher invokes with its scope.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ShareCatcherActivityViewModelImpl.fetchSubscriptionFeatureData() {
    // This function posts nothing and returns nothing itself.
    subscriptionFeatures.fetchFeatureLimitationData()
}

/** The feature limits fetch that the constructor launches. */
internal class `ShareCatcherActivityViewModelImpl$fetchSubscriptionFeatureData$1`(
    private val vm: ShareCatcherActivityViewModelImpl,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchSubscriptionFeatureData()
}
