/*
 * Declares the two constants sort and delete, and getEntries returns them as a list built once
 * from values().
 */
package com.symero.planyourgramScheduler.data.model.mediacollection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Action {
    sort,
    delete;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
