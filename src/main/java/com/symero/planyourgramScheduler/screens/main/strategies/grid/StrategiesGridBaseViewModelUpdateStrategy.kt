/*
 * Saves a strategy through dataSource and posts failures to pendingLive, except one whose message
 * is exactly "Strategy not found", which is dropped.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

import com.symero.planyourgramScheduler.data.model.strategies.Strategy

internal suspend fun StrategiesGridBaseViewModel.updateStrategyBody(strategy: Strategy) {
    dataSource.updateStrategy(strategy).also { result ->
        result.failure?.apply {
            if (message != "Strategy not found") {
                pendingLive.postValue(Pair(message, type))
            }
        }
    }
}
