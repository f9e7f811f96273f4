/*
 * Declares four constants, open, permanent, demo and on_hold, whose lowercase names are what
 * name() gives and valueOf expects; getEntries returns them as a cached list.
 */
package com.symero.planyourgramScheduler.data.model.mediacollection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaCollectionType {
    open,
    permanent,
    demo,
    on_hold;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
