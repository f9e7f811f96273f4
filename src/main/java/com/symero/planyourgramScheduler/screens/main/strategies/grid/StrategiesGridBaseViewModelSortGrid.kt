/*
 * Sends the new item order for the account's grid to dataSource and posts any failure to
 * pendingLive.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

internal suspend fun StrategiesGridBaseViewModel.sortGridBody(
    accountId: Int,
    items: List<Int>
) {
    dataSource.sortStrategiesGrid(accountId, items, getContainerType()).also { result ->
        result.failure?.apply { pendingLive.postValue(Pair(message, type)) }
    }
}
