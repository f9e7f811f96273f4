/*
 * Deletes a strategy, with accountMutable true during the call and false after; a failure message
 * is posted to limitValuesMutable.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder

suspend fun StrategyPlaceholderViewModel.deleteStrategyInternal(strategyId: Int) {
    accountMutable.postValue(true)

    val networkError = repository.deleteStrategy(strategyId).failure
    networkError?.let {
        // a strategy that is already gone is not reported
        if (it.message != "Strategy not found") {
            limitValuesMutable.postValue(it.message)
        }
    }

    accountMutable.postValue(false)
}
