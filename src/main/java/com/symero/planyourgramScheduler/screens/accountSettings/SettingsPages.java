/*
 * Lists the settings tabs; declaration order sets each tab's pager position through ordinal.
 */
package com.symero.planyourgramScheduler.screens.accountSettings;

public enum SettingsPages {
    overview,
    brands,
    team;

    private static final kotlin.enums.EnumEntries<SettingsPages> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SettingsPages> getEntries() {
        return $ENTRIES;
    }
}
