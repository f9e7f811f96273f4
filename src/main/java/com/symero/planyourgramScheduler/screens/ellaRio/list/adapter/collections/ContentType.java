/*
 * Enum of four content values, ALL, ONLY_VIDEOS, ONLY_PHOTO and SINGLE_VIDEO_OR_PHOTO_CAROUSEL;
 * getEntries returns entries built once from values().
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentType {

    ALL,

    ONLY_VIDEOS,

    ONLY_PHOTO,

    SINGLE_VIDEO_OR_PHOTO_CAROUSEL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
