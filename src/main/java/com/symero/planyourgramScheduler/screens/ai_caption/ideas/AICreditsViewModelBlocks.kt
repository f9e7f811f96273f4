package com.symero.planyourgramScheduler.screens.ai_caption.ideas

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

// The coroutine body that AICreditsViewModel launches. The trailing continuation argument is the
// launch's own and is not kept.
internal class `AICreditsViewModel$subscribeAccountData$1`(private val vm: AICreditsViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.subscribeAccountDataRequest()
}

/**
 * The active workspace's AI credits left and its plan, as they change, for as long as the view model
 * lives; the credits are shown as the pair (credits, plan).
 */
suspend fun AICreditsViewModel.subscribeAccountDataRequest() {
    (dataSource.getUserWithAccountWithBusinessWithBrandLiveData() as LiveData<UserWithAccountWithBusinessWithBrand?>)
        .asFlow().flowOn(Dispatchers.IO).collect { data ->
            val business = data?.accountWithBusinessAndBrand?.business ?: return@collect
            currentCreditsData = AICreditsData(
                business.subscriptionPlan?.aiCreditsRemaining ?: 0,
                SubscriptionPlanKt.getSubscriptionType(business.subscriptionPlan)
            )
            mutableCredits.postValue(Pair(currentCreditsData.creditsRemaining, currentCreditsData.subscriptionType))
        }
}
