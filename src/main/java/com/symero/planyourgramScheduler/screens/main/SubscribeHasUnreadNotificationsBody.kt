/*
 * Sets timeFliesShown from two signals: a positive unread total, where a null total counts as
 * zero, or any news item dated after the user's last-seen notification time.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.data.model.notifications.News
import com.symero.planyourgramScheduler.data.model.notifications.NotificationTotal
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.utils.parseDateSafeDefault
import com.symero.planyourgramScheduler.utils.parseUtcDefault
import com.symero.planyourgramScheduler.utils.timeZoneOrDefault
import extensions.orZero

internal fun MainViewModel.subscribeHasUnreadNotificationsBody(
  notificationTotal: NotificationTotal?,
  notifications: List<News>,
  user: User?
) {
  // Compares epoch milliseconds: last seen parsed as UTC, each news date parsed with the
  // yyyy-MM-dd'T'HH:mm:ss pattern; an empty list or an equal timestamp gives false, while an item
  // one second later gives true.
  fun hasNewSinceLastSeen(notifications: List<News>, lastSeenRaw: String?): Boolean {
    val lastSeen = lastSeenRaw.parseUtcDefault()
    val lastSeenTime = lastSeen.time
    return notifications.any { news ->
      val newsDate = parseDateSafeDefault(news.date, "yyyy-MM-dd'T'HH:mm:ss", timeZoneOrDefault(null))
      newsDate.time > lastSeenTime
    }
  }
  val hasUnread = notificationTotal?.unread.orZero() > 0
  val hasNewSince = hasNewSinceLastSeen(notifications, user?.lastSeenNotification)
  // Either signal alone turns the flag on, e.g. unread 0 but one newer item gives true; posted, as
  // the subscription runs on the IO dispatcher.
  timeFliesShown.postValue(hasUnread || hasNewSince)
}
