/*
 * For each limitation emission, the block given to subscriptionLimitationCollector stores it in
 * data and posts an empty string to limitValuesMutable.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder

suspend fun StrategyPlaceholderViewModel.subscribeFeatureLimitationValuesInternal() {
    subscriptionFeatureRepository.subscriptionFeatureLimitationFlow.collect {
        subscriptionLimitationCollector(it) {
            data = data.copy(subscriptionLimitation = it)
            limitValuesMutable.postValue("")
        }
    }
}
