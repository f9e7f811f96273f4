/*
 * Collects the stored strategies as a Flow, keeps the non-template ones of the current account,
 * counts the custom ones among them and posts the filtered list through strategiesMutable.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.FlowUtils

suspend fun StrategyPlaceholderViewModel.subscribeStrategiesInternal() {
    val wrappedFlow = repository.getStrategiesLive().asFlow()
    FlowUtils.collectFlow(wrappedFlow) {
        // without a known account, fall back to the locally stored user's active account
        val accountId = data.accountId ?: run {
            // With no local user or no active account, -1 is used, so only strategies whose
            // accountId is -1 pass.
            repository.getLocalUser()?.activeAccountId ?: -1
        }

        // A null list is treated as empty.
        val filteredStrategies = it.orEmpty()
            .filter { it.isTemplate == 0 }
            .filter { it.accountId == accountId }.toMutableList()

        // custom strategies
        val customStrategies = filteredStrategies
            .filter { it.isDefault == 0 }.toMutableList()

        // Only the count of custom strategies, those with isDefault 0, is kept; strategies also
        // holds the default ones.
        data = data.copy(
            customStrategiesSize = customStrategies.size
        )

        data = data.copy(
            strategies = filteredStrategies
        )
        strategiesMutable.postValue(data.strategies)
    }
}
