/*
 * Maps each Period constant's ordinal to a fixed case number 1 to 4, built once at class load so
 * switches on Period do not depend on the enum's declaration order.
 */
package com.symero.planyourgramScheduler.utils;

import com.symero.planyourgramScheduler.data.model.result.Period;

public abstract class PeriodSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$result$Period;

    static {
        int[] iArr = new int[Period.values().length];
        // A missing constant's NoSuchFieldError is ignored, leaving its slot at 0, which matches
        // no case.
        try {
            iArr[Period.WEEK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Period.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Period.MONTH_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Period.LIFETIME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$data$model$result$Period = iArr;
    }
}
