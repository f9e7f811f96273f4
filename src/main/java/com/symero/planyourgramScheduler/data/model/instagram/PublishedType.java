/*
 * Names two published categories, REGULAR and MENTIONS, and exposes them through getEntries in
 * declaration order.
 */
package com.symero.planyourgramScheduler.data.model.instagram;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PublishedType {
    REGULAR,
    MENTIONS;

    @NotNull
    private static final EnumEntries<PublishedType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PublishedType> getEntries() {
        return entries;
    }
}
