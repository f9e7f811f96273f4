/*
 * Lists user roles in a fixed order.
 */
package com.symero.planyourgramScheduler.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Role {
    OWNER,
    ADMIN,
    EDITOR,
    VIEW_ONLY,
    NUDE;

    /**
     * True only for OWNER and ADMIN; EDITOR, VIEW_ONLY and NUDE give false.
     */
    public final boolean isAdminOrOwner() {
        return this == OWNER || this == ADMIN;
    }

    public static EnumEntries<Role> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
