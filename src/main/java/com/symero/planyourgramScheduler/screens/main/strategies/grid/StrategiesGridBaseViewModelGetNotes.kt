/*
 * Loads notes for the account's grid and posts any failure to pendingLive, except a request
 * timeout, which is dropped without telling the UI.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

import com.symero.planyourgramScheduler.data.model.RequestResult

internal suspend fun StrategiesGridBaseViewModel.getNotesBody(accountId: Int) {
    dataSource.getNotes(accountId, getContainerType()).also { result ->
        result.failure?.apply {
            if (type != RequestResult.FailureType.REQUEST_TIMEOUT) {
                pendingLive.postValue(Pair(message, type))
            }
        }
    }
}
