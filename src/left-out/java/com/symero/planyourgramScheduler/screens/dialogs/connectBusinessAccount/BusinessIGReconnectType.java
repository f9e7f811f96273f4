package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount;

/**
 * Declaration order sets ordinal values, so reordering changes any stored ordinals.
 */
public enum BusinessIGReconnectType {
    IG_BUSINESS_FB,
    IG;

    /**
     * Built once from values() so callers share a single entries list.
     */
    private static final kotlin.enums.a entries = kotlin.enums.b_2.a(values());

    public static kotlin.enums.a getEntries() {
        return entries;
    }
}
