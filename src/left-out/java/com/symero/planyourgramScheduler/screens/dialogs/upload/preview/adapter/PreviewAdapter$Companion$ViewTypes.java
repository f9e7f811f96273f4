/*
 * Names the three row kinds, unavailable media, photo and video, in ordinal order 0, 1, 2, with
 * their entries cached once.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum PreviewAdapter$Companion$ViewTypes {
    UNAVAILABLE_MEDIA,
    PHOTO,
    VIDEO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
