/*
 * Lists four collection states, BASE, DEMO, PUBLISHED and ON_HOLD; getEntries returns a list built
 * once from values().
 */
package com.symero.planyourgramScheduler.screens.ellaRio._entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CollectionType {
    BASE,
    DEMO,
    PUBLISHED,
    ON_HOLD;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
