package com.symero.planyourgramScheduler.screens.ellaRio.list

internal suspend fun EllaRioViewModel.subscribeFeatureLimitationFlow() {
    // Suspends for as long as the flow emits, so it should run in its own coroutine.
    subscriptionFeatureRepository.subscriptionFeatureLimitationFlow.collect(
        FeatureLimitationCollector(
            onVideoLimitReached = deleteConfirmLive::setValue,
            onMediaLimitReached = uploadLive::setValue,
            clearIfSubscriptionChanged = {
                deleteEnabledLive.value = false
            },
        )
    )
}
