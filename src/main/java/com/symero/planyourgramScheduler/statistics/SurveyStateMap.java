/*
 * Maps each SurveyState ordinal to a case number: READY to 1, NO_SURVEY to 2 and DISABLED to 3,
 * with any other or missing constant left at 0.
 */
package com.symero.planyourgramScheduler.statistics;

import com.userleap.SurveyState;

public abstract class SurveyStateMap {
    public static final int[] $SwitchMap$com$userleap$SurveyState;

    static {
        int[] is = new int[SurveyState.values().length];
        try {
            is[SurveyState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SurveyState.NO_SURVEY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SurveyState.DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$userleap$SurveyState = is;
    }
}
