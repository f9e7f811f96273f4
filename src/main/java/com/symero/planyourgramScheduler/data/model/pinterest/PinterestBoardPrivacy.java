/*
 * Declares two board privacy levels, PUBLIC and SECRET; isPrivate is true only for SECRET, and
 * getEntries returns the constants as a cached list.
 */
package com.symero.planyourgramScheduler.data.model.pinterest;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PinterestBoardPrivacy {
    PUBLIC,
    SECRET;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final boolean isPrivate() {
        return this == SECRET;
    }
}
