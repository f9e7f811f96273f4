/*
 * Stand-in for com.instabug.apm.screenloading.validator.ScreenLoadingValidator (the bug-report SDK's APM, not served,
 * in no file): whether a built screen loading metric may be reported, as screenloading/ScreenLoadingTracker asks.
 */
package com.instabug.apm.screenloading.validator;

import metrics.UiLoadingMetric;

public interface ScreenLoadingValidator {
    boolean isValid(UiLoadingMetric metric);
}
