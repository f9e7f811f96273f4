package com.symero.planyourgramScheduler.screens.models;

import kotlin.enums.a;
import kotlin.enums.b_2;

/**
 * Constant names are lowercase and their names are used as given, so renaming them changes any
 * name-based lookup.
 */
public enum MessageApprovalStatus {
    approved,
    unapproved;

    public static a getEntries() {
        return ENTRIES;
    }

    static {
        // The entries list is built once from values(), in declaration order.
        ENTRIES = b_2.a(MessageApprovalStatus.values());
    }

    private static final a ENTRIES;
}
