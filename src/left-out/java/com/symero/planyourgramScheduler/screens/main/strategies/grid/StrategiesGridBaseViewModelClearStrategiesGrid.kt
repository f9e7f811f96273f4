package com.symero.planyourgramScheduler.screens.main.strategies.grid

internal suspend fun StrategiesGridBaseViewModel.clearStrategiesGrid(accountId: Int) {
    // The flag is cleared once the request finishes, whether it failed or not.
    addItemsLive.setValue(true)
    dataSource.clearStrategiesGrid(accountId, getContainerType()).also { result ->
        result.failure?.apply { pendingLive.setValue(Pair(message, type)) }
    }
    addItemsLive.setValue(false)
}
