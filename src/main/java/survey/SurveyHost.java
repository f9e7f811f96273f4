package survey;

/**
 * The screen that hosts a survey's fragments; its thank-you screen's close button finishes the survey.
 */
public interface SurveyHost {
    void finishSurvey(boolean showThankYou);
}
