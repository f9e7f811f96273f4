/*
 * Contract for the notification centre's view model. Observers read state through LiveData
 * streams, one StateFlow and the subscription type. The screen drives loading, refreshing,
 * clearing and read marking through the abstract actions; NotificationCentreCallbacks, for one,
 * calls loadMore on a pull-to-refresh.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import kotlinx.coroutines.flow.StateFlow;

public abstract class NotificationCentreViewModel extends ViewModel {
    public abstract void clearNotifications();

    public abstract int getBusinessId();

    public abstract StateFlow<Boolean> getEventsFlow();

    public abstract LiveData<NotificationCentreState> getMembersFlow();

    public abstract LiveData<Boolean> getNotificationsFlow();

    public abstract LiveData<String> getStateLiveData();

    public abstract SubscriptionType getSubscriptionType();

    public abstract LiveData<Boolean> getUnreadFlow();

    public abstract void loadMore();

    public abstract void markAllAsRead();

    public abstract void onNotificationSeen(int id, int businessId, boolean direction);

    public abstract void refresh();
}
