/*
 * Stand-in for com.instabug.survey.models.Survey, the bug-report SDK's survey (its surveys and their server
 * are not in the build; Serializable, as the survey screens pass it in their arguments): its questions, whether it
 * is a Google Play app rating, the question that follows a negative rating, and the store redirects it led to (the
 * app rating prompt's presenter, app.survey.ui.SurveyPresenter, reads and adds them). The survey that
 * app.survey.ui2.SurveyStepPresenter works on. Its kind (0 custom, 1 NPS, 2 store rating), thank-you texts, and
 * the state survey.SurveyPresenter keeps when a survey is dismissed: dismissed, cancelled, whether it shows again
 * (an opt-in survey's session count restarts), and the session it was shown in. Whether the survey screens may
 * close it before it is answered (they may unless its server says not).
 */
package com.instabug.survey.models;

import java.io.Serializable;
import java.util.ArrayList;

public class Survey implements Serializable {
    private final ArrayList<b_2> questions = new ArrayList<>();
    private boolean googlePlayAppRating;
    private b_2 secondaryNegativeQuestion;
    private final ArrayList<Long> rateEvents = new ArrayList<>();
    private int type;
    private String thankYouTitle;
    private String thankYouMessage;
    private boolean dismissed;
    private boolean cancelled;
    private boolean optInSurvey;
    private boolean shouldShowAgain = true;
    private int sessionCounter;
    private String sessionID;
    private boolean dismissible = true;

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

    public int getType() {
        return type;
    }

    public boolean isNPSSurvey() {
        return type == 1;
    }

    public boolean isStoreRatingSurvey() {
        return type == 2;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public String getThankYouTitle() {
        return thankYouTitle;
    }

    public String getThankYouMessage() {
        return thankYouMessage;
    }

    public void setDismissed() {
        dismissed = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isOptInSurvey() {
        return optInSurvey;
    }

    public int getSessionCounter() {
        return sessionCounter;
    }

    public void resetSessionsCounter() {
        sessionCounter = 0;
    }

    public void setShouldShowAgain(boolean shouldShowAgain) {
        this.shouldShowAgain = shouldShowAgain;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
