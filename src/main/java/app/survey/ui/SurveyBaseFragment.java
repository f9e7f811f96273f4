package app.survey.ui;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.models.b_2;

import java.util.List;

import survey.BusinessAccountsViewModel;
import ui.base.BaseFragment;

/**
 * Base of the surveys' app rating prompts (PromptFragment): the survey its arguments carry ("survey"), its presenter
 * and its host (the activity, when it takes surveys). Its view is empty: the prompts are dialogs, the first one
 * question 0's title with its positive and negative answers as the buttons.
 */
public abstract class SurveyBaseFragment extends BaseFragment<SurveyPresenter> implements SurveyView {

    public SurveyPresenter presenter;
    public BusinessAccountsViewModel surveyHost;

    /** Shows a question of the survey in a screen of its own. */
    public abstract void showQuestion(Survey survey, b_2 question);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Survey survey = getArguments() != null ? (Survey) getArguments().getSerializable("survey") : null;
        if (survey != null) {
            presenter = new SurveyPresenter(this, survey);
            super.presenter = presenter;
        }
        if (getActivity() instanceof BusinessAccountsViewModel) {
            surveyHost = (BusinessAccountsViewModel) getActivity();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.instabug_survey_prompt;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        if (presenter == null) {
            return;
        }
        List<b_2> questions = presenter.survey.getQuestions();
        if (questions == null || questions.isEmpty()) {
            return;
        }
        b_2 rating = questions.get(0);
        if (rating.d() != null && rating.d().size() >= 2) {
            showAppRatingFeedback(rating.e(), rating.d().get(0), rating.d().get(1));
        }
    }
}
