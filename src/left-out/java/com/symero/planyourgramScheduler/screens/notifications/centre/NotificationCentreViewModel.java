package com.symero.planyourgramScheduler.screens.notifications.centre;

import androidx.lifecycle.k0;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import kotlinx.coroutines.flow.t2_2;

/**
 * Contract for the notification centre screen's view model; flows carry state, events, members,
 * notifications and unread data.
 */
public abstract class NotificationCentreViewModel extends m1_2 {
    public abstract void clearNotifications();

    public abstract int getBusinessId();

    public abstract k0 getEventsFlow();

    public abstract q0_2 getMembersFlow();

    public abstract q0_2 getNotificationsFlow();

    public abstract t2_2 getStateFlow();

    public abstract SubscriptionType getSubscriptionType();

    public abstract q0_2 getUnreadFlow();

    public abstract void loadMore();

    public abstract void markAllAsRead();

    /**
     * id and businessId name the notification seen; what direction means is left to
     * implementations.
     */
    public abstract void onNotificationSeen(int id, int businessId, boolean direction);

    public abstract void refresh();
}
