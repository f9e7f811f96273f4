/*
 * Suspends while collecting subscription feature limits, posting a reached video or media limit to
 * its LiveData and clearing progressLive when the subscription changes.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

internal suspend fun EllaRioViewModel.subscribeFeatureLimitationFlowRequest() {
    subscriptionFeatureRepository.subscriptionFeatureLimitationFlow.collect(
        FeatureLimitationCollector(
            viewModel = this,
            onVideoLimitReached = deleteConfirmLive::postValue,
            onMediaLimitReached = uploadLive::postValue,
            clearIfSubscriptionChanged = {
                progressLive.postValue(false)
            },
        )
    )
}
