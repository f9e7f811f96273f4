/*
 * Keeps the reply screen in step with the subscription plan: each emitted feature set updates the
 * reply-limit state and copies that permission and the subscription type into the account state.
 * The collect call suspends for as long as the flow keeps emitting, so it needs its own coroutine.
 */
package com.symero.planyourgramScheduler.screens.reply.details

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.FeatureData
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import kotlinx.coroutines.flow.Flow

internal suspend fun ReplyDetailsViewModel.subscribeLimitationFeatureFlow() {
    (subscriptionFeatureRepository.getSubscriptionFeatureLimitationFlow() as Flow<FeatureData>).collect { limitations ->
        // Whether the plan allows replying to comments and mentions (a plan that names no limit does).
        val usagePlans = GetLimitationValueKt.retrieveBoolean(limitations.map, LimitationFeatureType.reply_to_comments_and_mentions)
        mutableLimitFeatureState.value = usagePlans
        accountState = accountState.copy(isReplyAllowed = usagePlans, subscriptionType = limitations.subscriptionType)
    }
}
