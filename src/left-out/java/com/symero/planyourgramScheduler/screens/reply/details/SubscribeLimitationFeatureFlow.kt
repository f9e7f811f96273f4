package com.symero.planyourgramScheduler.screens.reply.details

internal suspend fun ReplyActivityViewModel.subscribeLimitationFeatureFlow() {
    // This collect only ends with the flow or its scope, so run it in its own coroutine.
    subscriptionFeatureRepository.getSubscriptionFeatureLimitationFlow().collect { limitations ->
        val usagePlans = limitations.any {
            (it.featureSlug == GrantedPlanFeatureSlug.PLAN_USAGE_AND_LIMIT && it.limit)
        }
        mutableLimitFeatureState.value = usagePlans
        // Mirrors the flag into the account state so both stay equal.
        accountState = accountState.copy(limitFeature = mutableLimitFeatureState.value)
    }
}
