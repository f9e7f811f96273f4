/*
 * Three kinds of What's New screen; getEntries returns a list of the constants, built once from
 * values().
 */
package com.symero.planyourgramScheduler.screens.whatsNew;

public enum WhatsNewType {
    NEW_PURCHASE,
    NEW_UPDATES,
    REACTIVATE_TRIAL;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final WhatsNewTypeCompanion Companion = new WhatsNewTypeCompanion();

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

}
