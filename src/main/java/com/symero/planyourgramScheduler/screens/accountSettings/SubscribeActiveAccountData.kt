package com.symero.planyourgramScheduler.screens.accountSettings

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

// Collects the active user/account/business/brand data on the given dispatcher.
private suspend fun SettingsViewModelImpl.subscribeActiveAccountData() =
    repository.getUserWithAccountWithBusinessWithBrandLiveData()
        .asFlow()
        .flowOn(Dispatchers.IO)
        .collect { data ->
            // The active workspace's plan is the subscription shown and read by the upgrade button.
            val type = SubscriptionPlanKt.getSubscriptionType(data?.accountWithBusinessAndBrand?.business?.subscriptionPlan)
            subscriptionType = type
            subscriptionLiveData.postValue(type)
        }

/** The account data subscription that the constructor launches. */
internal class `SettingsViewModelImpl$subscribeActiveAccountData$1`(
    private val vm: SettingsViewModelImpl,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.subscribeActiveAccountData()
}
