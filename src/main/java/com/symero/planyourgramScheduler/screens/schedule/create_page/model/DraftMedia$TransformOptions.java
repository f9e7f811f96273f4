/*
 * Declares four transform options, exposed in declaration order through one shared list returned
 * by getEntries.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DraftMedia$TransformOptions {
    single_ig_post,
    carousel_ig_post,
    ig_reel_cover,
    ig_reel;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
