package com.symero.planyourgramScheduler.screens.main.strategies

/**
 * Unlike add and delete, every failure of the reset, including "Strategy not found", is sent to
 * userLive.
 */
internal suspend fun StrategiesViewModelImpl.resetAccountStrategiesRequest(accountId: Int) {
    // SHOW PROGRESSBAR
    errorLive.postValue(true)

    // PERFORM REQUEST
    repository.resetAccountStrategies(accountId).failure?.let { failure ->
        // SEND USER THE ERROR
        userLive.postValue(Pair(failure.message, failure.type))
    }

    // HIDE PROGRESSBAR
    errorLive.postValue(false)
}
