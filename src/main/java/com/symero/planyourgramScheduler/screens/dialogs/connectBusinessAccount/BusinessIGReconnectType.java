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
    private static final kotlin.enums.EnumEntries<BusinessIGReconnectType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<BusinessIGReconnectType> getEntries() {
        return entries;
    }
}
