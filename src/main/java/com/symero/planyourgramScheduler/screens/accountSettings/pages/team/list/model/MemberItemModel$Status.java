/*
 * Member status in a team row: owner, pending, or neither. $ENTRIES caches the constant list once.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model;

public enum MemberItemModel$Status {
    OWNER,
    PENDING,
    NONE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
