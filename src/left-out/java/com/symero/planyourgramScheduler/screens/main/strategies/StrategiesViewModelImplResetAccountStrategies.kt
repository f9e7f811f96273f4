package com.symero.planyourgramScheduler.screens.main.strategies

/**
 * Unlike add and delete, every failure of the reset, including "Strategy not found", is sent to
 * userLive.
 */
private suspend fun StrategiesViewModelImpl.resetAccountStrategiesRequest(accountId: Int) {
    // SHOW PROGRESSBAR
    errorLive.value = true

    // PERFORM REQUEST
    repository.resetAccountStrategies(accountId).failure?.let { failure ->
        // SEND USER THE ERROR
        userLive.value = Pair(failure.message, failure.type)
    }

    // HIDE PROGRESSBAR
    errorLive.value = false
}
