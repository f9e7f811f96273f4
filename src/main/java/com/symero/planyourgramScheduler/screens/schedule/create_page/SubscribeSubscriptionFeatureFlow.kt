/*
 * Feeds each subscription feature limitation value from the repository into
 * CreatePageFlowCollector.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

internal suspend fun CreatePageViewModel.subscribeSubscriptionFeatureFlow() {
    subscriptionFeatureRepository.getSubscriptionFeatureLimitationFlow()
        .collect(CreatePageFlowCollector(this, 0))
}
