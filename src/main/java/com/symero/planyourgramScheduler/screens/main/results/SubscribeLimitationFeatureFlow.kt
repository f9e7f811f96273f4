/*
 * Collects the subscription feature limitation flow into an AnalyticsFeatureCollector built on
 * this view model.
 */
package com.symero.planyourgramScheduler.screens.main.results

internal suspend fun ResultFragmentViewModelImpl.subscribeLimitationFeatureFlow() {
    repository.getUserWithAccountWithBusinessWithBrandLiveData()

    // collect suspends the calling coroutine until the flow completes.
    subscriptionFeatureRepository.getSubscriptionFeatureLimitationFlow()
        .collect(AnalyticsFeatureCollector(this))
}
