/*
 * Approval states for a container: approved or pending approval. getEntries returns an entry list
 * built once from values().
 */
package com.symero.planyourgramScheduler.screens.notifications.centre.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.notification.centre.NotificationConstants;

public enum ContainerApprovalStatus {
    approved,
    pending_approval;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final NotificationConstants Companion = new NotificationConstants();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
