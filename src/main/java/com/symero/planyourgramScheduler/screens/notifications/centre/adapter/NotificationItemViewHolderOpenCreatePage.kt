/*
 * Opens the create page for the bound notification through the hosting NotificationCentreActivity;
 * an unbound row does nothing.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre.adapter

import android.view.View
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreActivity

suspend fun NotificationViewHolder.handleOpenCreatePageClick(view: View) {
  notification?.let { safeNotification ->
    (callback as NotificationCentreActivity).openCreatePage(safeNotification)
  }
}
