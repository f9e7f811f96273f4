/*
 * Builds, once when the class loads, a table that turns a Period ordinal into a case number, from
 * 1 for YEARS up to 7 for SECONDS.
 */
package com.symero.planyourgramScheduler.utils;

/**
 * Maps Period constants to the case indices used when switching over a Period.
 */
public abstract class PeriodOrdinalMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$utils$Period;

    static {
        // One slot per Period constant; a slot that is never assigned stays 0.
        int[] map = new int[Period.values().length];
        // Each assignment has its own try, so a constant missing at run time skips just its slot.
        try {
            map[Period.YEARS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Period.MONTHS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Period.WEEKS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Period.DAYS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Period.HOURS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Period.MINUTES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[Period.SECONDS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$utils$Period = map;
    }
}
