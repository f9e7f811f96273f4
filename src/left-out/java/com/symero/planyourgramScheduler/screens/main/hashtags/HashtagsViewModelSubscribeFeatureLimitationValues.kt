package com.symero.planyourgramScheduler.screens.main.hashtags

/**
 * Suspends for as long as the flow emits; null values are skipped, keeping the last limitation.
 */
internal suspend fun HashtagsViewModel.subscribeFeatureLimitationValuesBody() {
    subscriptionRepository
        .subscriptionFeatureLimitationFlow
        .collect {
            it?.let { subscriptionFeatureLimitation ->
                _subscriptionFeatureEvents.value = subscriptionFeatureLimitation
            }
        }
}
