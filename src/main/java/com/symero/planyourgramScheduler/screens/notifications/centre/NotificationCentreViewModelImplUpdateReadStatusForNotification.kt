/*
 * Sets one notification's read status locally first, then sends it to the repository; if that
 * fails, the error is shown and the local status is set back to the opposite value.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre

import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreViewModelImpl.Companion.applyReadStatus

internal suspend fun NotificationCentreViewModelImpl.updateReadStatusForNotification(
    notificationId: Int, readStatus: Boolean, containerId: Int
) {
    applyReadStatus(notificationId = notificationId, readStatus = readStatus)

    repository.updateReadStatusForNotification(containerId, notificationId, readStatus).failure?.let {
        dialogs.postValue(it.message)
        applyReadStatus(notificationId = notificationId, readStatus = !readStatus)
    }
}
