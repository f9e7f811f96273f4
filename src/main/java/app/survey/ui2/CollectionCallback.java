package app.survey.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.models.b_2;
import com.instabug.survey.ui.SurveyActivity;

import survey.SurveyHost;
import ui.base.BaseFragment;

/**
 * Base of a survey's question screens (a page of the survey pager, SurveyFragment, or a screen of its own): the
 * survey and question its arguments carry, the pager it reports answers to ({@link #listener}), and its views,
 * the container, the question's text and the loading view. A tap opens or closes the survey through the host
 * activity.
 */
public abstract class CollectionCallback extends BaseFragment<SurveyStepPresenter> implements View.OnClickListener {

    public Survey survey;
    public b_2 question;
    public SurveyListener listener;
    public View itemView;
    public View contentView;
    public TextView questionText;
    public View loadingView;

    /** Whether the screen takes the whole survey screen (else it shows as a part of it). */
    public abstract boolean isFullScreenSurvey();

    /** The answer the screen holds, or null while it has none. */
    public String getAnswer() {
        return question != null ? question.a() : null;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        bindViews(rootView, savedInstanceState);
    }

    /** Finds the screen's views in its layout. */
    public void bindViews(View rootView, Bundle savedInstanceState) {
        itemView = rootView;
        contentView = rootView.findViewById(R.id.instabug_survey_dialog_container);
        questionText = rootView.findViewById(R.id.instabug_text_view_question);
        loadingView = rootView.findViewById(R.id.instabug_survey_loading);
    }

    public final View findViewById(int id) {
        return findRootViewById(id);
    }

    /** Opens the survey's questions in the host activity's pager. */
    public final void openSurvey(Survey survey, boolean animate) {
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).n0(survey);
        }
    }

    /** Closes the survey; with true its thank-you screen shows first. */
    public final void dismissSurvey(Survey survey, boolean showThankYou) {
        if (getActivity() instanceof SurveyHost) {
            ((SurveyHost) getActivity()).finishSurvey(showThankYou);
        }
    }
}
