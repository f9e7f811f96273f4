/*
 * Names two origins, GRID and MEDIA_COLLECTION, and exposes them through getEntries in declaration
 * order.
 */
package com.symero.planyourgramScheduler.data.model.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FromType {
    GRID,
    MEDIA_COLLECTION;

    @NotNull
    private static final EnumEntries<FromType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FromType> getEntries() {
        return entries;
    }
}
