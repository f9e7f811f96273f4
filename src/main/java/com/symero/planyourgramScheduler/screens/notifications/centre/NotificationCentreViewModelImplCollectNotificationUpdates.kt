/*
 * Merges each notification update from the repository into the loaded list, matching items by
 * messageId.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre

import com.symero.planyourgramScheduler.utils.collectWith
import kotlinx.coroutines.flow.update

internal suspend fun NotificationCentreViewModelImpl.collectNotificationsUpdates() {
    notificationCentreRepository.getNotificationUpdatesFlow().collectWith { notification ->
        notifications.update { notifications ->
            notifications.toMutableList().apply {
                // A match replaces the item in place, keeping its position; no match (-1) means
                // the update is new, so it is inserted at the top, index 0.
                indexOfFirst { it.messageId == notification.messageId }
                    .takeIf { it != -1 }
                    ?.let { set(it, notification) }
                    ?: add(0, notification)
            }.toList()
        }
    }
}
