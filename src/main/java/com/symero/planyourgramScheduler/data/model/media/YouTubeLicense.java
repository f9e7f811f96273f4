/*
 * Two YouTube license choices whose exact constant names, "youtube" and "creativeCommon", are what
 * ContainerDataKt matches stored license strings against.
 */
package com.symero.planyourgramScheduler.data.model.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum YouTubeLicense {
    youtube,
    creativeCommon;

    @NotNull
    private static final EnumEntries<YouTubeLicense> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<YouTubeLicense> getEntries() {
        return entries;
    }
}
