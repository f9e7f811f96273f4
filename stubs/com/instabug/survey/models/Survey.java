/*
 * Stand-in for com.instabug.survey.models.Survey (P20), the bug-report SDK's survey (its surveys and their server
 * are not in the build; Serializable, as the survey screens pass it in their arguments): the survey that
 * app.survey.ui2.SurveyStepPresenter works on; no file in the build reads a member of it yet.
 */
package com.instabug.survey.models;

import java.io.Serializable;

public class Survey implements Serializable {
}
