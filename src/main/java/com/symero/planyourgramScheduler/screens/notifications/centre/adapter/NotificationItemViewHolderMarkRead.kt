/*
 * Handles the row's read toggle: it flips the bound notification's read status, logs that change
 * to Mixpanel, then sends the new status with both ids to the activity's view model. Unbound rows
 * are ignored.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre.adapter

import android.view.View
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreActivity
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

suspend fun NotificationViewHolder.handleMarkReadClick(view: View) {
  notification?.let { safeNotification ->
    val readStatus = safeNotification.readStatus.not()

    // The callback must be a NotificationCentreActivity, or this cast throws.
    val activity = (callback as NotificationCentreActivity)
    MixpanelHelper.track(
      activity,
      if (readStatus) "Marked Notification Read"
      else "Marked Notification Unread"
    )

    activity.viewModel.onNotificationSeen(
      safeNotification.notificationId,
      safeNotification.containerId,
      readStatus
    )
  }
}
