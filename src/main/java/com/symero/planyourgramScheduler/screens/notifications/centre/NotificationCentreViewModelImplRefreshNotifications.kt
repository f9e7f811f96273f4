/*
 * Reloads the first page: it resets the cursor so the fetch starts from the top, refreshes the
 * total, and replaces the list with the result. It signals more pages when a full page of 20 comes
 * back. The actions value is set to true before the reload and false after it.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre

import kotlinx.coroutines.flow.update

internal suspend fun NotificationCentreViewModelImpl.refreshNotifications() {
    actions.postValue(true)
    state = state.copy(lastNotificationId = null)

    repository.getNotificationsTotal(state.businessId)

    val response = repository.fetchUserNotifications(
        state.businessId,
        state.lastNotificationId,
        20,
        state.isOnlyUnread
    )
    response.failure?.let {
        dialogs.postValue(it.message)
        events.emit(false)
    }
    response.success?.let { data ->
        state = state.copy(lastNotificationId = data.lastOrNull()?.id)
        notifications.update { data }
        events.emit(data.size >= 20)
    }
    actions.postValue(false)
}
