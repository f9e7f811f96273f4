/*
 * The two sides a tag's pointer can take; MediaTagView.chooseEdge returns TOP when there is room
 * below the tag, otherwise BOTTOM.
 */
package com.symero.planyourgramScheduler.screens.tagging.shared;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TagPointerDrawable$Edge {
    TOP,
    BOTTOM;

    /**
     * The entries list is built once at class load instead of on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
