/*
 * Fetches the account's grid again for the current container type and posts only failures to
 * pendingLive.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

internal suspend fun StrategiesGridBaseViewModel.refreshStrategiesBody(accountId: Int) {
    dataSource.fetchStrategiesGrid(accountId, getContainerType()).also { result ->
        result.failure?.apply { pendingLive.postValue(Pair(message, type)) }
    }
}
