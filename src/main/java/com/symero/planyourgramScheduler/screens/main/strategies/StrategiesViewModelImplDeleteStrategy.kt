package com.symero.planyourgramScheduler.screens.main.strategies

/**
 * Same as add: every failure except "Strategy not found" reaches userLive, and the progress state
 * is cleared afterwards.
 */
internal suspend fun StrategiesViewModelImpl.deleteStrategyRequest(strategyId: Int) {
    // SHOW PROGRESSBAR
    errorLive.postValue(true)

    // PERFORM REQUEST
    repository.deleteStrategy(strategyId).failure?.let { failure ->
        if (failure.message != "Strategy not found") {
            // SEND USER THE ERROR
            userLive.postValue(Pair(failure.message, failure.type))
        }
    }

    // HIDE PROGRESSBAR
    errorLive.postValue(false)
}
