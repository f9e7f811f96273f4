package com.symero.planyourgramScheduler.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enumeration representing the different time periods used for formatting "time ago" text.
 *
 * This enum is used by DateTimeUtils to categorize time differences
 * into appropriate units for display to users.
 */
public enum Period {
    /** Time period representing seconds - used for very recent events */
    SECONDS,

    /** Time period representing minutes - used for recent events within an hour */
    MINUTES,

    /** Time period representing hours - used for events within a day */
    HOURS,

    /** Time period representing days - used for events within a week */
    DAYS,

    /** Time period representing weeks - used for events within a month */
    WEEKS,

    /** Time period representing months - used for events within a year */
    MONTHS,

    /** Time period representing years - used for events older than a year */
    YEARS;

    /**
     * Returns the constants in declaration order, SECONDS first and YEARS last, so an ordinal
     * compares as a size of unit.
     */
    public static EnumEntries<Period> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() at class load; reordering the constants changes both the list order
     * and each ordinal.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
