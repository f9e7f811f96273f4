/*
 * Stand-in for com.instabug.apm.screenloading.validator.a, R8's name of the APM's screen loading validator (not
 * served, in no file): a metric is valid when none of its stages' times is negative (a guess: the rule is in no
 * file; start time and duration are checked by the caller).
 */
package com.instabug.apm.screenloading.validator;

import metrics.UiLoadingMetric;

public final class a implements ScreenLoadingValidator {
    @Override
    public boolean isValid(UiLoadingMetric metric) {
        if (metric.stages != null) {
            for (Long time : metric.stages.values()) {
                if (time == null || time < 0L) {
                    return false;
                }
            }
        }
        return true;
    }
}
