/*
 * Snapshot of the notification centre's view data: business id, unread-only filter, last seen
 * notification, the loaded notifications, the last notification id and the subscription type. New
 * snapshots come from the static copy, which picks each field from an old snapshot or from its own
 * argument by a bit mask. equals and hashCode cover all six fields, so a snapshot equal in content
 * to an earlier one compares equal.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import com.symero.planyourgramScheduler.data.model.notifications.Notification;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationCentreViewState {
    public final int businessId;
    public final boolean isOnlyUnread;
    /**
     * Stored as a String and never null, as the constructor checks.
     */
    public final String lastSeenNotification;
    public final List<Notification> notifications;
    /**
     * The only reference field that may be null; hashCode and equals both allow for that.
     */
    public final Integer lastNotificationId;
    public final SubscriptionType subscriptionType;

    /**
     * Every reference argument except lastNotificationId throws when null. The notifications list
     * is kept as the same object, not copied.
     */
    public NotificationCentreViewState(final int businessId, final boolean isOnlyUnread, final String lastSeenNotification, final List<Notification> notifications, final Integer lastNotificationId, final SubscriptionType subscriptionType) {
        Intrinsics.checkNotNullParameter(lastSeenNotification, "lastSeenNotification");
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        this.businessId = businessId;
        this.isOnlyUnread = isOnlyUnread;
        this.lastSeenNotification = lastSeenNotification;
        this.notifications = notifications;
        this.lastNotificationId = lastNotificationId;
        this.subscriptionType = subscriptionType;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ViewState(businessId=");
        sb.append(businessId);
        sb.append(", isOnlyUnread=");
        sb.append(isOnlyUnread);
        sb.append(", lastSeenNotification=");
        sb.append(lastSeenNotification);
        sb.append(", notifications=");
        sb.append(notifications);
        sb.append(", lastNotificationId=");
        sb.append(lastNotificationId);
        sb.append(", subscriptionType=");
        sb.append(subscriptionType);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj instanceof NotificationCentreViewState == false) {
            return false;
        }
        final NotificationCentreViewState viewState = (NotificationCentreViewState)obj;
        if (businessId != viewState.businessId) {
            return false;
        }
        else if (isOnlyUnread != viewState.isOnlyUnread) {
            return false;
        }
        else if (Intrinsics.areEqual(lastSeenNotification, viewState.lastSeenNotification) == false) {
            return false;
        }
        else if (Intrinsics.areEqual(notifications, viewState.notifications) == false) {
            return false;
        }
        else if (Intrinsics.areEqual(lastNotificationId, viewState.lastNotificationId) == false) {
            return false;
        }
        else {
            return subscriptionType == viewState.subscriptionType;
        }
    }

    @Override
    public int hashCode() {
        final int businessId = Integer.hashCode(this.businessId);
        final int result = i_2.f(lastSeenNotification, (businessId * 31 + (isOnlyUnread ? 1 : 0)) * 31, 31);
        final List notifications = this.notifications;
        final Integer lastNotificationId = this.lastNotificationId;
        int hashCode = 0;
        if (lastNotificationId == null) {
            hashCode = 0;
        }
        else {
            hashCode = lastNotificationId.hashCode();
        }
        return (i_2.g(notifications, result, 31) + hashCode) * 31 + this.subscriptionType.hashCode();
    }

    // Each set bit in mask takes that field from viewState instead of the argument.
    public static NotificationCentreViewState copy(NotificationCentreViewState viewState, int businessId, boolean isOnlyUnread, String lastSeenNotification, List<Notification> notifications, Integer lastNotificationId, SubscriptionType subscriptionType, int mask) {
        if ((mask & 0x1) != 0) {
            businessId = viewState.businessId;
        }
        if ((mask & 0x2) != 0x0) {
            isOnlyUnread = viewState.isOnlyUnread;
        }
        if ((mask & 0x4) != 0x0) {
            lastSeenNotification = viewState.lastSeenNotification;
        }
        if ((mask & 0x8) != 0x0) {
            notifications = viewState.notifications;
        }
        final List<Notification> resolvedNotifications = notifications;
        if ((mask & 0x10) != 0x0) {
            lastNotificationId = viewState.lastNotificationId;
        }
        final Integer resolvedLastNotificationId = lastNotificationId;
        SubscriptionType resolvedSubscriptionType;
        if ((mask & 0x20) != 0x0) {
            resolvedSubscriptionType = viewState.subscriptionType;
        }
        else {
            resolvedSubscriptionType = subscriptionType;
        }
        // Throws when viewState is null, even if mask takes no field from it.
        viewState.getClass();
        // A cleared bit paired with a null argument fails here for the three non-null fields;
        // lastNotificationId passes through unchecked and may stay null.
        Intrinsics.checkNotNullParameter(lastSeenNotification, "lastSeenNotification");
        Intrinsics.checkNotNullParameter(resolvedNotifications, "notifications");
        Intrinsics.checkNotNullParameter(resolvedSubscriptionType, "subscriptionType");
        return new NotificationCentreViewState(businessId, isOnlyUnread, lastSeenNotification, resolvedNotifications, resolvedLastNotificationId, resolvedSubscriptionType);
    }
}
