/*
 * Adds a strategy of one container type to an account through the repository, and reports failures
 * to userLive as a message and type pair.
 */
package com.symero.planyourgramScheduler.screens.main.strategies

import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * errorLive goes true before the request and false after it. A failure whose message is exactly
 * "Strategy not found" is dropped.
 */
internal suspend fun StrategiesViewModelImpl.addStrategyRequest(accountId: Int, strategyId: Int, containerType: ContainerType) {
    // SHOW PROGRESSBAR
    errorLive.postValue(true)

    // PERFORM REQUEST
    repository.addStrategy(accountId, strategyId, containerType).failure?.let { failure ->
        if (failure.message != "Strategy not found") {
            // SEND USER THE ERROR
            userLive.postValue(Pair(failure.message, failure.type))
        }
    }

    // HIDE PROGRESSBAR
    errorLive.postValue(false)
}
