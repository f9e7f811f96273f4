/*
 * Two billing periods, monthly and annual; getEntries returns one EnumEntries list built once from
 * values().
 */
package com.symero.planyourgramScheduler.screens.plans.pager;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionPeriod {
    MONTHLY,
    ANNUALLY;

    private static final EnumEntries<SubscriptionPeriod> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SubscriptionPeriod> getEntries() {
        return $ENTRIES;
    }
}
