/*
 * On each container id the repository reports as removed, drops every loaded notification of that
 * container and points the paging cursor at the last item left, or null if none remain.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre

import com.symero.planyourgramScheduler.utils.collectWith
import kotlinx.coroutines.flow.update

internal suspend fun NotificationCentreViewModelImpl.collectContainerRemovals() {
    notificationCentreRepository.getNotificationsRemovedByContainerId().collectWith { containerId ->
        notifications.update { current ->
            current.filter { tab -> tab.containerId != containerId }
                .also { updated -> state = state.copy(lastNotificationId = updated.lastOrNull()?.id) }
        }
    }
}
