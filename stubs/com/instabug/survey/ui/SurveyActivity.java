/*
 * Stand-in for com.instabug.survey.ui.SurveyActivity (P20; in no file), the bug-report SDK's survey screen (no
 * server of the SDK hands out surveys, so nothing opens it): the host of the survey fragments, holding the survey
 * presenter (`c`) they ask for its view mode; finishing the survey closes it.
 */
package com.instabug.survey.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.h0_2;

import survey.SurveyHost;

public class SurveyActivity extends AppCompatActivity implements SurveyHost {
    /** The survey presenter, or null before one is made. */
    public h0_2 c;

    @Override
    public void finishSurvey(boolean showThankYou) {
        finish();
    }
}
