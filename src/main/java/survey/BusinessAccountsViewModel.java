package survey;

import com.instabug.survey.models.Survey;

/**
 * The host of a survey's screens (app.survey.ui.SurveyBaseFragment's surveyHost): it takes a survey whose answers
 * are set and ends it, and shows again one whose prompt was dismissed.
 */
public interface BusinessAccountsViewModel {
    void submitSurvey(Survey survey);

    /** Shows the survey again (its app rating prompt was dismissed without a choice). */
    void showSurvey(Survey survey);
}
