package com.symero.planyourgramScheduler.screens.ellaRio.list

internal suspend fun EllaRioViewModel.subscribeFeatureLimitationFlowRequest() {
    // Suspends for as long as the flow emits, so it should run in its own coroutine.
    subscriptionFeatureRepository.subscriptionFeatureLimitationFlow.collect(
        FeatureLimitationCollector(
            viewModel = this,
            onVideoLimitReached = deleteConfirmLive::setValue,
            onMediaLimitReached = uploadLive::setValue,
            clearIfSubscriptionChanged = {
                progressLive.postValue(false)
            },
        )
    )
}
