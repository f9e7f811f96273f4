package com.symero.planyourgramScheduler.screens.shareCatcher

internal suspend fun ShareCatcherActivityViewModelImpl.fetchSubscriptionFeatureData() {
    // Only triggers the fetch; any result lands inside subscriptionFeatures, not in this view
    // model.
    subscriptionFeatures.fetchFeatureLimitationData()
}
