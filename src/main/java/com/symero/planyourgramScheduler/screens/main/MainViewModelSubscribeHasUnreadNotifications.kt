/*
 * Joins the unread-notification total with the news and user LiveData, converted to flows, and
 * passes each combined triple to subscribeHasUnreadNotificationsBody while collecting.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.FlowUtils

internal suspend fun MainViewModel.runSubscribeHasUnreadNotifications() = FlowUtils.collect(
    FlowUtils.combine(
        dataSource.subscribeNotificationsTotal(),
        dataSource.getNewsLive().asFlow(),
        dataSource.getUserLiveData().asFlow()
    ) { totalUnread, news, user ->
        subscribeHasUnreadNotificationsBody(totalUnread, news, user)
    }
)
