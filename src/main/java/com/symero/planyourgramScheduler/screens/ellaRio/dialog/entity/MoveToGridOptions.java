/*
 * Lists four move-to-grid choices, POST, POST_STORY, POST_STORY_REEL and FEED; getEntries returns
 * a list built once from values().
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MoveToGridOptions {
    POST,
    POST_STORY,
    POST_STORY_REEL,
    FEED;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
