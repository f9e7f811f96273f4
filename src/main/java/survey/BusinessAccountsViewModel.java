package survey;

import com.instabug.survey.models.Survey;

/**
 * The host of a survey's screens (app.survey.ui.SurveyBaseFragment's surveyHost): it takes a survey whose answers
 * are set and ends it.
 */
public interface BusinessAccountsViewModel {
    void submitSurvey(Survey survey);
}
