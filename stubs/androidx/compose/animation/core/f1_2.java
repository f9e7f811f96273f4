/*
 * Stand-in for R8's merged name androidx.compose.animation.core.f1_2 (no library has it): the task a survey
 * screen's swipe runs (kind 1): the survey goes to its presenter as the close button sends it.
 */
package androidx.compose.animation.core;

import app.survey.ui2.SurveyBaseFragment;

public final class f1_2 implements Runnable {
    private final Object owner;
    private final int kind;

    public f1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SurveyBaseFragment fragment = (SurveyBaseFragment) owner;
            if (fragment.survey != null) {
                fragment.dispatchSurvey(fragment.survey);
            }
        }
    }
}
