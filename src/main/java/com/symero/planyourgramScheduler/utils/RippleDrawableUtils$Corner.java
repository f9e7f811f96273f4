/*
 * Lists the four rectangle corners, with getEntries returning a list of them built once from
 * values().
 */
package com.symero.planyourgramScheduler.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RippleDrawableUtils$Corner {

    TOP_RIGHT,
    TOP_LEFT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT;

    public static EnumEntries<RippleDrawableUtils$Corner> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
