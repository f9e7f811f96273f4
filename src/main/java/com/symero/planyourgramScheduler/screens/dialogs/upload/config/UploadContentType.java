/*
 * Names three content filters for an upload (all media, only videos, only photos), with entries
 * cached once in a static list.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UploadContentType {
    ALL,
    ONLY_VIDEOS,
    ONLY_PHOTO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
