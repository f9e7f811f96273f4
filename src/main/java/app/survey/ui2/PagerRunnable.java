/*
 * Runs one of two pager actions, A() or B(), on an InstabugViewPager, chosen by mode and by the
 * current survey question. Mode 0 always calls B(). Mode 1 and every other mode both test
 * h_2.V(context) but react in opposite ways, each calling B() only when the question at
 * owner.pageIndex has a non-empty a().
 */
package app.survey.ui2;

import android.text.TextUtils;

import com.instabug.library.ui.custom.InstabugViewPager;
import com.instabug.survey.models.Survey;

public final class PagerRunnable implements Runnable {
    public final int mode;
    public final InstabugViewPager ip;
    public final SurveyFragment owner;

    public PagerRunnable(SurveyFragment surveyFragment, InstabugViewPager p, int mode) {
        this.mode = mode;
        owner = surveyFragment;
        ip = p;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SurveyFragment owner = this.owner;
        InstabugViewPager pager = this.ip;
        switch (mode) {
            case 0:
                pager.B();
                break;
            case 1:
                Survey survey = owner.survey;
                // Mode 1 does nothing without a survey, context or pager; the default branch
                // checks only survey and context.
                if (survey != null && owner.getContext() != null && pager != null) {
                    if (com.instabug.library.util.h_2.V(owner.getContext())) {
                        // TextUtils.isEmpty also returns true for null, so a missing or empty a()
                        // leaves the pager untouched.
                        if (survey.getQuestions().get(owner.pageIndex).a() != null && !TextUtils.isEmpty(survey.getQuestions().get(owner.pageIndex).a())) {
                            pager.B();
                        }
                    } else {
                        pager.A();
                    }
                }
                break;
            default:
                Survey currentSurvey = owner.survey;
                if (currentSurvey != null && owner.getContext() != null) {
                    if (com.instabug.library.util.h_2.V(owner.getContext())) {
                        pager.A();
                    } else if (currentSurvey.getQuestions().get(owner.pageIndex).a() != null && !TextUtils.isEmpty(currentSurvey.getQuestions().get(owner.pageIndex).a())) {
                        pager.B();
                    }
                }
                break;
        }
    }
}
