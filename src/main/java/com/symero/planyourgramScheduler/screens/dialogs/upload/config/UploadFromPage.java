/*
 * Enumerates four pages an upload can start from, keeping a static entries list built once from
 * values().
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UploadFromPage {
    MISSING_PLACEHOLDER,
    DRAFT,
    MEDIA_COLLECTION,
    GRID;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
