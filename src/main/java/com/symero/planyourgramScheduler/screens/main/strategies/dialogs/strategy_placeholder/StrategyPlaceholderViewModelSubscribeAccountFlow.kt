/*
 * Keeps data's account fields in step with the stored user's account by collecting each distinct
 * emission of the repository LiveData as a Flow.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder

import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import com.symero.planyourgramScheduler.utils.FlowUtils

suspend fun StrategyPlaceholderViewModel.subscribeAccountFlowInternal() {
    val wrappedFlow = repository.getUserWithAccountWithBusinessWithBrandLiveData().distinctUntilChanged().asFlow()
    FlowUtils.collectFlow(wrappedFlow) {
        // With no user or account, accountId becomes null, accountUuid empty and isNude false.
        val account = it?.accountWithBusinessAndBrand?.account
        data = data.copy(
            accountId = account?.id,
            accountUuid = account?.uuid ?: "",
            isNude = account?.isNude == true
        )
    }
}
