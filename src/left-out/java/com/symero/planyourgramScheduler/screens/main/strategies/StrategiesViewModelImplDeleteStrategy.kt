package com.symero.planyourgramScheduler.screens.main.strategies

/**
 * Same as add: every failure except "Strategy not found" reaches userLive, and the progress state
 * is cleared afterwards.
 */
private suspend fun StrategiesViewModelImpl.deleteStrategyRequest(strategyId: Int) {
    // SHOW PROGRESSBAR
    errorLive.value = true

    // PERFORM REQUEST
    repository.deleteStrategy(strategyId).failure?.let { failure ->
        if (failure.message != "Strategy not found") {
            // SEND USER THE ERROR
            userLive.value = Pair(failure.message, failure.type)
        }
    }

    // HIDE PROGRESSBAR
    errorLive.value = false
}
