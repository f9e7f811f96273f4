package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.FeatureData
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt.retrieveIntOrZeroOrNull
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The view model's three subscriptions, launched in its scope when the sheet is created (onCreate). */
fun launchSubscribeStrategies(viewModel: StrategyPlaceholderViewModel) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.subscribeStrategiesInternal() }
}

fun launchSubscribeAccountFlow(viewModel: StrategyPlaceholderViewModel) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.subscribeAccountFlowInternal() }
}

fun launchSubscribeFeatureLimitationValues(viewModel: StrategyPlaceholderViewModel) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.subscribeFeatureLimitationValuesInternal() }
}

/** The sheet's pick: the strategy's placeholder goes on the account's grid of [containerType]. */
fun StrategyPlaceholderViewModel.addStrategyToGrid(strategyId: Int, containerType: ContainerType) {
    viewModelScope.launch(Dispatchers.IO) { addStrategyToGridInternal(strategyId, containerType) }
}

fun StrategyPlaceholderViewModel.deleteStrategy(strategyId: Int) {
    viewModelScope.launch(Dispatchers.IO) { deleteStrategyInternal(strategyId) }
}

/** Each limitation the plan's flow gives (a FeatureData) goes to [action]. */
inline fun subscriptionLimitationCollector(limitation: Any?, action: (FeatureData) -> Unit) {
    (limitation as? FeatureData)?.let(action)
}

/**
 * The copy the Kotlin callers make of the data (the Java form's copy takes a mask): a plan's
 * limitation gives the custom strategies limit and the plan.
 */
fun StrategyPlaceholderData.copy(
    accountId: Int? = this.accountId,
    accountUuid: String = this.accountUuid,
    isNude: Boolean = this.isNude,
    customStrategiesSize: Int = this.customStrategiesSize,
    strategies: List<*> = this.strategies,
    subscriptionLimitation: FeatureData? = null,
): StrategyPlaceholderData {
    val limit: Int? = if (subscriptionLimitation == null) customStrategiesLimit
        else retrieveIntOrZeroOrNull(subscriptionLimitation.map, LimitationFeatureType.custom_strategy)
    val type: SubscriptionType = subscriptionLimitation?.subscriptionType ?: subscriptionType
    return StrategyPlaceholderData(accountId, accountUuid, isNude, customStrategiesSize, strategies, limit, type)
}
