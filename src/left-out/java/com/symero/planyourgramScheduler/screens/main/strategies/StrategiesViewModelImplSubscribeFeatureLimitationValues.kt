package com.symero.planyourgramScheduler.screens.main.strategies

import com.symero.planyourgramScheduler.data.model.RequestResult

/**
 * Suspends for as long as the flow emits; each limitation's name goes out with
 * FEATURE_RESTRICTION_UPDATED.
 */
private suspend fun StrategiesViewModelImpl.collectFeatureLimitationValues() {
    // UPDATE USER INTERFACE IF ANY LIMITATION CHANGES
    subscriptionRepository.subscriptionFeatureLimitationFlow
        .collect {
            userLive.value = Pair(it.name, RequestResult.FailureType.FEATURE_RESTRICTION_UPDATED)
        }
}
