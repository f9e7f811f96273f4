/*
 * Saves notes for an account through dataSource and posts any failure to pendingLive. Unlike the
 * grid calls, it passes no container type.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

import com.symero.planyourgramScheduler.data.model.strategies.UpdateNotesBody

internal suspend fun StrategiesGridBaseViewModel.updateNotesBody(accountId: Int, body: UpdateNotesBody) {
    dataSource.updateNotes(accountId, body).also { result ->
        result.failure?.apply {
            pendingLive.postValue(Pair(message, type))
        }
    }
}
