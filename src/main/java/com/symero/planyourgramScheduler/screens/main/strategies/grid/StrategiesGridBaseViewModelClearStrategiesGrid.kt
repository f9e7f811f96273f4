/*
 * Clears the account's grid for the current container type, toggling addItemsLive around the
 * request and posting any failure to pendingLive.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

internal suspend fun StrategiesGridBaseViewModel.clearStrategiesGridBody(accountId: Int) {
    addItemsLive.postValue(true)
    dataSource.clearStrategiesGrid(accountId, getContainerType()).also { result ->
        result.failure?.apply { pendingLive.postValue(Pair(message, type)) }
    }
    addItemsLive.postValue(false)
}
