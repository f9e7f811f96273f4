/*
 * Declares two constants, published_container and post_container, whose lowercase names are what
 * name() gives; getEntries returns them as a cached list.
 */
package com.symero.planyourgramScheduler.data.model.pinMedia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PinType {
    published_container,
    post_container;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
