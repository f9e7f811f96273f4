/*
 * Adds a batch of items to the account's grid. It posts addItemsLive as true before the request
 * and as false after it, whatever the outcome.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody
import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository
import java.util.Calendar

internal suspend fun StrategiesGridBaseViewModel.addItemsToHomeGridBody(
    accountId: Int,
    body: AddToGridBody
) {
    addItemsLive.postValue(true)
    dataSource.addArrayContainers(accountId, body, getContainerType()).also { result ->
        result.failure?.apply { pendingLive.postValue(Pair(message, type)) }
        // On success, removeLive is posted and an add-all user action is recorded with the current
        // time. The message that action returns goes to messageLive.
        result.success?.let {
            removeLive.postValue(true)
            val timeInMillis = Calendar.getInstance().timeInMillis
            dataSource.performUserAction(
                ReviewRepository.UserActionType.ACTION_ADD_ALL_STRATEGIES,
                timeInMillis
            ).let { message -> messageLive.postValue(message) }
        }
    }
    addItemsLive.postValue(false)
}
