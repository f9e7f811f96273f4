package dialog;

import app.survey.ui2.SurveyBaseFragment;

/**
 * A survey shown as a dialog (the survey screens tell it by its kind: full screen, its own way of closing).
 */
public abstract class SurveyDialogFragment extends SurveyBaseFragment {
}
