package com.symero.planyourgramScheduler.screens.accountSettings;

/**
 * Declaration order defines pager positions, so reordering moves tabs.
 */
public enum SettingsPages {
    overview,
    brands,
    team;

    private static final kotlin.enums.a $ENTRIES = kotlin.enums.b_2.a(values());

    public static kotlin.enums.a getEntries() {
        return $ENTRIES;
    }
}
