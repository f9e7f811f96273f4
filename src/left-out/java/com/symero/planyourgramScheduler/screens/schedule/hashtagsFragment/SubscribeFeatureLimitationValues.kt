package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

/**
 * Each emission replaces the whole resourceLimitations value in state.
 */
suspend fun HashtagsFragmentViewModel.subscribeFeatureLimitationValues() {
    // The limitation flow never completes, so this keeps collecting until the scope is cancelled
    subscriptionRepository.getSubscriptionFeatureLimitationFlow().collect { limitations ->
        state = state.copy(
            resourceLimitations = limitations
        )
    }
}
