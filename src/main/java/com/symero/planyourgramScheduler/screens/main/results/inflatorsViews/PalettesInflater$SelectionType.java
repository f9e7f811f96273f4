/*
 * The three color lists a palette can show. PaletteSelector maps them by ordinal, so their order
 * here matters.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PalettesInflater$SelectionType {
    BEST_PERFORMING,
    WORST_PERFORMING,
    CURRENT_COLORS;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
