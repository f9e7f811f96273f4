/*
 * Marks every loaded notification read at once, then asks the repository to mark the business's
 * notifications read. On failure it shows the error and flips back only the items that were unread
 * before.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre

import kotlinx.coroutines.flow.update

internal suspend fun NotificationCentreViewModelImpl.markReadNotifications() {
    val prevState = notifications.value.filter { !it.readStatus }
    notifications.update { currentNotifications ->
        currentNotifications.map { it.copy(readStatus = true) }
    }
    repository.markReadNotifications(state.businessId).failure?.let {
        dialogs.postValue(it.message)

        val notificationsIds = prevState.map { it.id }

        notifications.update { currentNotifications ->
            currentNotifications.map {
                if (it.id in notificationsIds) it.copy(readStatus = false) else it
            }
        }
    }
}
