/*
 * Lists the platforms a grid item can carry, with None first, and holds a shared
 * PlatformTypeMapper as Companion next to an EnumEntries list built once from values().
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.viewData;

import grid.photo.PlatformTypeMapper;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlatformType {
    None,
    Instagram,
    TikTok,
    Facebook,
    Pinterest,
    YouTube,
    LinkedIn;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final PlatformTypeMapper Companion = new PlatformTypeMapper();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
