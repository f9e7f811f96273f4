/*
 * Declares nine metric names, each holding a fixed snake_case string that getValue returns. The
 * string does not always match the constant name.
 */
package com.symero.planyourgramScheduler.data.model.result;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RangeDataName {
    ENGAGEMENT("engagement"),
    ENGAGEMENT_RATE("engagement_rate"),
    REACH("reach"),
    FOLLOWER_COUNT("follower_count"),
    /**
     * PAGE_VIEWS and PAGE_ACTIONS carry the longer strings page_views_total and
     * page_total_actions, and IMPRESSION carries the plural impressions.
     */
    PAGE_VIEWS("page_views_total"),
    PAGE_ACTIONS("page_total_actions"),
    PAGE_FANS("page_fans"),
    COMPLETION_RATE("completion_rate"),
    IMPRESSION("impressions");


    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    RangeDataName(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
