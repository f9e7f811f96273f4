/*
 * Maps each Period constant's ordinal to a fixed case number (WEEK 1, MONTH 2, MONTH_3 3, LIFETIME
 * 4) so a switch can branch on an int; any ordinal left unset stays 0.
 */
package com.symero.planyourgramScheduler.screens.main.results;

import com.symero.planyourgramScheduler.data.model.result.Period;

public abstract class PeriodSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$result$Period;

    static {
        int[] mapping = new int[Period.values().length];
        // Each assignment has its own guard, so a constant that Period lacks skips only its own
        // entry and the others are still filled.
        try {
            mapping[Period.WEEK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Period.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Period.MONTH_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Period.LIFETIME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$result$Period = mapping;
    }
}
