/*
 * Lists the three card selector choices and exposes them as a Kotlin EnumEntries list built once
 * from values().
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.viewData;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardSelectorType {
    Scheduled,
    ScheduledExpired,
    All;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
