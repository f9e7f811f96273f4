/*
 * Notification-centre state for a loaded list: the items, the unread message count and the
 * shouldScrollToFirst flag. Two instances are equal when the list contents, the count and the flag
 * all match, so sending the same data again gives an equal state.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

import androidx.compose.animation.i_2;

import java.util.ArrayList;
import java.util.List;

import app.notification.centre.NotificationListItem;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationListData extends NotificationCentreState {
    public final List<NotificationListItem> list;
    public final int unreadMessages;
    public final boolean shouldScrollToFirst;

    /**
     * Takes an ArrayList but exposes it as a List. The list is stored as given, without a null
     * check or a copy.
     */
    public NotificationListData(final ArrayList<NotificationListItem> list, final int unreadMessages, final boolean shouldScrollToFirst) {
        this.list = list;
        this.unreadMessages = unreadMessages;
        this.shouldScrollToFirst = shouldScrollToFirst;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Data(list=");
        sb.append(list);
        sb.append(", unreadMessages=");
        sb.append(unreadMessages);
        sb.append(", shouldScrollToFirst=");
        return i_2.u(sb, shouldScrollToFirst, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj instanceof NotificationListData == false) {
            return false;
        }
        final NotificationListData data = (NotificationListData)obj;
        if (Intrinsics.areEqual(list, data.list) == false) {
            return false;
        }
        else if (unreadMessages != data.unreadMessages) {
            return false;
        }
        else {
            return shouldScrollToFirst == data.shouldScrollToFirst;
        }
    }

    @Override
    public int hashCode() {
        // The flag adds 1 or 0 at the end, so two instances that differ only in
        // shouldScrollToFirst have hashes exactly one apart.
        return i_2.b(unreadMessages, list.hashCode() * 31, 31) + (shouldScrollToFirst ? 1 : 0);
    }
}
