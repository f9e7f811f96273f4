/*
 * Which empty-list message the screen shows: SEARCH for a search with no hits, FETCH for an empty
 * fetched list, otherwise NONE.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EmptyStateType {
    FETCH,
    SEARCH,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
