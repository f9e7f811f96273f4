/*
 * Deletes the given photos' strategies from the grid with a "delete" action body built from their
 * sequence ids, toggling addItemsLive around the request.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

import com.symero.planyourgramScheduler.data.model.strategies.StrategiesActionBody
import com.symero.planyourgramScheduler.screens.models.Photo

internal suspend fun StrategiesGridBaseViewModel.deleteStrategiesBody(
    accountId: Int,
    photos: List<Photo>
) {
    addItemsLive.postValue(true)
    // A photo without a strategySequenceId is sent as -1.
    val ids = photos.map { it.strategySequenceId ?: -1 }
    val type = getContainerType().type
    val body = StrategiesActionBody("delete", ids, type)
    dataSource.deleteStrategiesGrid(accountId, body, getContainerType()).also { result ->
        result.failure?.apply { pendingLive.postValue(Pair(message, this.type)) }
    }
    addItemsLive.postValue(false)
}
