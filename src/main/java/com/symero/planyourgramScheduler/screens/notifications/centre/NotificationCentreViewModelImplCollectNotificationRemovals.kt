/*
 * On each set of notification ids the repository reports as removed, drops those notifications
 * from the loaded list and points the paging cursor at the last item left, or null if none remain.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre

import com.symero.planyourgramScheduler.utils.collectWith
import kotlinx.coroutines.flow.update

internal suspend fun NotificationCentreViewModelImpl.collectNotificationRemovals() {
    notificationCentreRepository.getNotificationRemovedFlowByNotificationIds().collectWith { notificationIds ->
        notifications.update { current ->
            current.filter { it.id !in notificationIds }
                .also { updated -> state = state.copy(lastNotificationId = updated.lastOrNull()?.id) }
        }
    }
}
