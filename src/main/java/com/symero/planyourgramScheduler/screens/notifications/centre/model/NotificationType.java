/*
 * Three notification-centre item kinds, declared as unapprove, approve, user_tagged. getEntries
 * returns an entry list built once from values().
 */
package com.symero.planyourgramScheduler.screens.notifications.centre.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import notificationcentre.NotificationTypeCompanion;

public enum NotificationType {
    unapprove,
    approve,
    user_tagged;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final NotificationTypeCompanion Companion = new NotificationTypeCompanion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
