/*
 * Stand-in for com.instabug.survey.ui.SurveyActivity (in no file), the bug-report SDK's survey screen (no
 * server of the SDK hands out surveys, so nothing opens it): the host of the survey fragments, holding the survey
 * presenter (`c`) they ask for its view mode, which a question screen sets; a question screen opens the survey's
 * questions in the pager (app.survey.ui2.SurveyStepFragment) in its place; finishing the survey closes it.
 */
package com.instabug.survey.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.h0_2;

import com.instabug.survey.models.Survey;

import app.survey.ui2.SurveyStepFragment;
import survey.BrandFormState;
import survey.SurveyHost;
import survey.SurveyPresenter;

public class SurveyActivity extends AppCompatActivity implements SurveyHost {
    /** The survey presenter, or null before one is made. */
    public h0_2 c;
    /** Whether a question screen shows (set as its views are made). */
    public boolean questionShown;

    /** Shows the survey's questions in the pager. */
    public void n0(Survey survey) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("survey", survey);
        SurveyStepFragment pager = new SurveyStepFragment();
        pager.setArguments(arguments);
        BrandFormState.showFragment(getSupportFragmentManager(), pager, 0, 0);
    }

    /** Sets the survey's view mode (the container's height), animated or not. */
    public void o0(g_2 mode, boolean animate) {
        if (c instanceof SurveyPresenter) {
            ((SurveyPresenter) c).updateHeight(mode, animate);
        }
    }

    public void s0(boolean shown) {
        questionShown = shown;
    }

    @Override
    public void finishSurvey(boolean showThankYou) {
        finish();
    }
}
