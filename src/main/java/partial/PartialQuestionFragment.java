package partial;

import app.survey.ui2.SurveyBaseFragment;

/**
 * A survey question shown over part of the screen (the survey screens tell it by its kind: full screen, its own way of closing).
 */
public abstract class PartialQuestionFragment extends SurveyBaseFragment {
}
