package com.symero.planyourgramScheduler.screens.notifications.centre

/**
 * The change is applied at once and reversed with !readStatus if the server request fails.
 */
internal suspend fun NotificationCentreViewModelImpl.updateReadStatusForNotification(
    notificationId: Int, readStatus: Boolean, containerId: Int
) {
    applyReadStatus(notificationId = notificationId, readStatus = readStatus)

    repository.updateReadStatusForNotification(notificationId, containerId, readStatus).failure?.let {
        dialogs.postValue(it.message)
        applyReadStatus(notificationId = notificationId, readStatus = !readStatus)
    }
}
