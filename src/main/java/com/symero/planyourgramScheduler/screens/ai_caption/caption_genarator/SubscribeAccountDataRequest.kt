/*
 * Keeps the caption screen's state in step with the stored user, account, business and brand by
 * collecting their LiveData as a flow. Each emission rewrites brandId, businessId, ownership,
 * platform, credits and plan in state. The tone, industry search and industry creation requests
 * read these values and return early when they are missing. collect keeps suspending while the
 * LiveData is observed, so this call does not return while the coroutine is active.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand
import com.symero.planyourgramScheduler.utils.MediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun CaptionGeneratorViewModel.subscribeAccountDataRequest() {
    (dataRepository
        .getUserWithAccountWithBusinessWithBrandLiveData() as LiveData<UserWithAccountWithBusinessWithBrand?>)
        .asFlow().flowOn(Dispatchers.IO).collect { data ->
            // The active account's brand, workspace and plan: the credits left and the plan are
            // shown as the loading pair.
            val accountData = data?.accountWithBusinessAndBrand ?: return@collect
            val business = accountData.business
            val member = accountData.teamMembers?.firstOrNull { it.id == data.user?.id }
            val credits = business?.subscriptionPlan?.aiCreditsRemaining ?: 0
            val subscriptionType = SubscriptionPlanKt.getSubscriptionType(business?.subscriptionPlan)
            state = state.copy(
                brandId = accountData.brand?.id ?: accountData.account?.brandId,
                businessId = business?.id,
                isOwner = MediaUtils.isBusinessOwner(business, member),
                accountPlatform = accountData.account?.platform,
                creditsRemaining = credits,
                isNude = accountData.account?.isNude ?: true,
                subscriptionType = subscriptionType,
            )
            mutableLoading.postValue(Pair(credits, subscriptionType))
        }
}
