/*
 * Keeps the plan block and the user's name and email in step with the stored active account. The
 * LiveData from the data source is turned into a flow and collected, and each emission recomputes
 * the plan name and the brand and user limits. These are posted as a PlanState, and the user's
 * name and email as a UserState. Each emission also stores subscriptionType on the view model.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.utils.FlowUtils
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import limits.SubscriptionDefaults

internal suspend fun SettingsOverviewViewModelImpl.subscribeActiveAccountData() {
    // A LiveData flow never completes, so this call suspends until its coroutine is cancelled.
    // flowOn(Dispatchers.IO) moves only the upstream to IO, and the collect block runs in the
    // caller's context.
    dataSource.getUserWithAccountWithBusinessWithBrandLiveData()
        .asFlow()
        .flowOn(Dispatchers.IO)
        .collect { data ->
            // The active workspace's plan gives the plan block; a limit without a number (no limit) shows as 100.
            val plan = data?.accountWithBusinessAndBrand?.business?.subscriptionPlan
            val type = SubscriptionPlanKt.getSubscriptionType(plan)
            subscriptionType = type
            // A repository value takes precedence. SubscriptionDefaults supplies the limit for the
            // type only when the repository returns null.
            val brands = subscriptionFeatureRepository.getValueBySubscriptionAndFeatureType(type, LimitationFeatureType.brands)
                ?: SubscriptionDefaults.getDefaultBrandsLimit(type)
            val users = subscriptionFeatureRepository.getValueBySubscriptionAndFeatureType(type, LimitationFeatureType.users)
                ?: SubscriptionDefaults.getDefaultUsersLimit(type)
            // Posted on every emission, even when data is null, with a null plan passed to the
            // plan helpers.
            userStateLiveData.postValue(
                PlanState(
                    SubscriptionPlanKt.getPlanName(plan),
                    GetLimitationValueKt.mapToIntOrZeroOrNull(brands) ?: 100,
                    GetLimitationValueKt.mapToIntOrZeroOrNull(users) ?: 100
                )
            )
            // Without a user, no UserState is posted, so the last name and email posted stay
            // shown.
            data?.user?.let { user ->
                signInStateLiveData.postValue(UserState(FlowUtils.getFullName(user.firstName, user.lastName), user.email.orEmpty()))
            }
        }
}

/** The account data subscription that loadAccountData() launches. */
internal class `SettingsOverviewViewModelImpl$subscribeActiveAccountData$1`(
    private val vm: SettingsOverviewViewModelImpl,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.subscribeActiveAccountData()
}
