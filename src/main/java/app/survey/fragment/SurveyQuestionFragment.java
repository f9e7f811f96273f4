/*
 * Shows one survey question and writes the picked value into the survey's first question before
 * reopening the survey. onCreate reads the survey from the arguments, and initViews prepares the
 * views once a host activity exists.
 */
package app.survey.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import app.survey.base.SurveyBaseFragment;

public class SurveyQuestionFragment extends SurveyBaseFragment {

	public static final int INITIAL_POSITION = 0;

    @Override
    public final void initViews(View containerView, @Nullable Bundle savedInstanceState) {
        super.initViews(containerView, savedInstanceState);

        // Without an activity nothing below runs; with one, it must be a SurveyActivity, or the
        // cast throws.
        if (getActivity() == null) return;
        ((SurveyActivity) getActivity()).s0(true);
        if (this.contentView != null) {
            this.contentView.setVisibility(View.VISIBLE);
        }
        if (nextButton != null) {
            selectViewId(nextButton.getId());
        }
    }
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onValueSelected(int value) {
        // A null survey, a null question list or an empty list means the value is dropped.
        // Example: value 3 reaches the first question as "3".
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {
            survey.getQuestions().get(INITIAL_POSITION).a(String.valueOf(value));
            openSurvey(survey, false);
        }
    }
}
