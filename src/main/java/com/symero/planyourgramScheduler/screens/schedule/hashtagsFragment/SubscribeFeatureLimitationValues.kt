package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import kotlinx.coroutines.flow.filterNotNull

/**
 * Each emission replaces the hashtag-collections limit in state.
 */
suspend fun HashtagsFragmentViewModel.subscribeFeatureLimitationValues() {
    // The limitation flow never completes, so this keeps collecting until the scope is cancelled
    subscriptionRepository.subscriptionFeatureLimitationFlow.filterNotNull().collect(HashtagSetsCollector(this, 1))
}
