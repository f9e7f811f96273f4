package com.symero.planyourgramScheduler.screens.notifications.centre

import kotlinx.coroutines.flow.update

/**
 * The new page is placed after state.notifications, the last list the combine kept, and the
 * cursor moves to the new page's last item.
 */
internal suspend fun NotificationCentreViewModelImpl.fetchNextPage() {
    val response = repository.fetchUserNotifications(
        state.businessId, state.lastNotificationId, 20, state.isOnlyUnread
    )

    response.failure?.let {
        dialogs.postValue(it.message)
        // On failure, false stops paging so the loading item is removed.
        events.emit(false)
    }
    response.success?.let { data ->
        state = state.copy(lastNotificationId = data.lastOrNull()?.id)
        notifications.update { state.notifications + data }
        events.emit(data.size >= 20)
    }
}
