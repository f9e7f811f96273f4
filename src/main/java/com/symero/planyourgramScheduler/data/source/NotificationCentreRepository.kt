package com.symero.planyourgramScheduler.data.source

import com.symero.planyourgramScheduler.data.model.notifications.Notification
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries the notification events the web socket receives (a new or changed notification, removed
 * notification ids, a removed container's notifications) to the notification centre while it is open.
 */
class NotificationCentreRepository {

    private val notificationUpdates = MutableSharedFlow<Notification>()

    private val removedNotificationIds = MutableSharedFlow<List<Int>>()

    private val removedContainerIds = MutableSharedFlow<Int>()

    suspend fun send(notification: Notification) = notificationUpdates.emit(notification)

    fun getNotificationUpdatesFlow(): SharedFlow<Notification> = notificationUpdates

    suspend fun sendRemovedByNotificationIds(ids: List<Int>) = removedNotificationIds.emit(ids)

    fun getNotificationRemovedFlowByNotificationIds(): SharedFlow<List<Int>> = removedNotificationIds

    suspend fun sendRemovedNotificationsByContainerId(containerId: Int) = removedContainerIds.emit(containerId)

    fun getNotificationsRemovedByContainerId(): SharedFlow<Int> = removedContainerIds
}
