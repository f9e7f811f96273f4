/*
 * Two approval states, approved and unapproved. getEntries returns an EnumEntries list built once
 * from values() in the static initializer.
 */
package com.symero.planyourgramScheduler.screens.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageApprovalStatus {
    approved,
    unapproved;

    public static EnumEntries<MessageApprovalStatus> getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = EnumEntriesKt.enumEntries(MessageApprovalStatus.values());
    }

    private static final EnumEntries<MessageApprovalStatus> ENTRIES;
}
