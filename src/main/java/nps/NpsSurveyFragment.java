package nps;

import app.survey.ui2.SurveyBaseFragment;

/**
 * The NPS survey's question screen (the survey screens tell it by its kind: full screen, its own way of closing).
 */
public abstract class NpsSurveyFragment extends SurveyBaseFragment {
}
