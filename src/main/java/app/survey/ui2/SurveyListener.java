package app.survey.ui2;

/**
 * What a survey's question screens report their answers to: the survey pager (SurveyFragment).
 */
public interface SurveyListener extends QuestionCallback {
}
