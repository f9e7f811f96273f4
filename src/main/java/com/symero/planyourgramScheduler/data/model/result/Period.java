/*
 * Declares four periods, each holding a fixed string that getValue returns. The strings are
 * lowercase and can differ from the constant name, as MONTH_3 carries "3month".
 */
package com.symero.planyourgramScheduler.data.model.result;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Period {
    WEEK("week"),
    MONTH("month"),
    MONTH_3("3month"),
    LIFETIME("lifetime");


    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    Period(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
