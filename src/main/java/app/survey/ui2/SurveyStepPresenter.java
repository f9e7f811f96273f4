/*
 * Holds the step's survey and passes the view to the h0_2 constructor.
 */
package app.survey.ui2;

import androidx.appcompat.app.h0_2;

import com.instabug.survey.models.Survey;

public final class SurveyStepPresenter extends h0_2 {

    public final Survey survey;

    public SurveyStepPresenter(SurveyStepView view, Survey survey) {
        super(view);
        this.survey = survey;
    }
}
