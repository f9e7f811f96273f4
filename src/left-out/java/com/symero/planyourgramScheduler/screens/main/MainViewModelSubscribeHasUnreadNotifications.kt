package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.FlowUtils

internal suspend fun MainViewModel.runSubscribeHasUnreadNotifications() = FlowUtils.collect(
    FlowUtils.combine(
        dataSource.subscribeNotificationsTotal(),
        dataSource.getNewsLive().asFlow(),
        dataSource.getUserLiveData().asFlow()
    ) { totalUnread, news, user ->
        val userUnreadCount = news?.success?.data?.last_refreshed
        val accountUnreadCount = user?.firstAccount()?.unread_notifications_count?.toLong()
        // The server total wins even when it is zero; news and then the first account's count are
        // only fallbacks when earlier values are null.
        if (totalUnread != null) {
            totalUnread > 0
        } else if (userUnreadCount != null) {
            userUnreadCount > 0
        } else {
            (accountUnreadCount ?: 0L) > 0
        }
    }
)
