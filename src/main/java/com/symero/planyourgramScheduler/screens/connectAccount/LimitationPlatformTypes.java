/*
 * Enum of six platforms, each paired with an uppercase type string returned by getType.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

public enum LimitationPlatformTypes {
    instagram("INSTAGRAM"),
    facebook("FACEBOOK"),
    tiktok("TIKTOK"),
    pinterest("PINTEREST"),
    youtube("YOUTUBE"),
    linkedin("LINKEDIN");

    /**
     * Built once when the class loads from values(), so the entries keep declaration order, from
     * instagram to linkedin.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Single shared instance of an empty holder class.
     */
    public static final LimitationPlatformTypesCompanionHolder Companion = new LimitationPlatformTypesCompanionHolder();

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final String type;

    LimitationPlatformTypes(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
