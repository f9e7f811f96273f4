/*
 * Row kinds of the containers list; delegates return each constant's ordinal as the view type, so
 * reordering constants changes type ids.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewTypes {
    ADD_NEW,
    PHOTO,
    STRATEGY,
    LOADING,
    PREVIEW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
