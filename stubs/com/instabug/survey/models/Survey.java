/*
 * Stand-in for com.instabug.survey.models.Survey (P20), the bug-report SDK's survey (its surveys and their server
 * are not in the build; Serializable, as the survey screens pass it in their arguments): its questions, whether it
 * is a Google Play app rating, the question that follows a negative rating, and the store redirects it led to (the
 * app rating prompt's presenter, app.survey.ui.SurveyPresenter, reads and adds them). The survey that
 * app.survey.ui2.SurveyStepPresenter works on.
 */
package com.instabug.survey.models;

import java.io.Serializable;
import java.util.ArrayList;

public class Survey implements Serializable {
    private final ArrayList<b_2> questions = new ArrayList<>();
    private boolean googlePlayAppRating;
    private b_2 secondaryNegativeQuestion;
    private final ArrayList<Long> rateEvents = new ArrayList<>();

    public ArrayList<b_2> getQuestions() {
        return questions;
    }

    public boolean isGooglePlayAppRating() {
        return googlePlayAppRating;
    }

    public b_2 getSecondaryNegativeQuestion() {
        return secondaryNegativeQuestion;
    }

    /** A store redirect, at its time. */
    public void addRateEvent() {
        rateEvents.add(System.currentTimeMillis());
    }
}
