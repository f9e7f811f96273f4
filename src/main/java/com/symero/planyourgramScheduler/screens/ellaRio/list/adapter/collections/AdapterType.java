/*
 * Enum with two adapter kinds, EDITABLE and NON_EDITABLE; getEntries returns an entries list built
 * once from values().
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdapterType {
    EDITABLE,
    NON_EDITABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
