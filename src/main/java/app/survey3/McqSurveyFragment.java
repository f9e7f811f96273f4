/*
 * Survey page for one multiple-choice question. onCreate reads the question from the arguments.
 * onViewCreated shows its text, attaches an McqAdapterImpl to the grid and preselects any saved
 * answer. The fragment itself is the adapter's AnswerListener: a picked answer is stored on the
 * question and copied onto the matching question of the SurveyFragment's survey. getAnswer returns
 * the picked text, or shows a toast and returns null.
 */
package app.survey3;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import app.survey.ui2.SurveyBaseFragment;
import app.survey.ui2.SurveyFragment;
import app.survey.ui2.SurveyListener;

import com.instabug.library.util.u_2;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.models.b_2;

abstract public class McqSurveyFragment extends SurveyBaseFragment implements AnswerListener {
    public GridView gridView;
    public McqAdapterImpl adapter;

    @Override
    public void bindViews(View rootView, Bundle savedInstanceState) {
        super.bindViews(rootView, savedInstanceState);

        questionText = (TextView) rootView.findViewById(R.id.instabug_text_view_question);
        gridView = (GridView) rootView.findViewById(R.id.instabug_survey_mcq_grid_view);

        if (getActivity() != null && questionText != null) {
            // When u_2.b is true for the activity, the question text is limited to three lines.
            if (u_2.b(getActivity())) {
                questionText.setMaxLines(3);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_dialog_mcq_survey;
    }

    @Override
    public final String getAnswer() {
        String selectedAnswer = null;
        if (adapter != null) {
            int selectedIndex = adapter.selectedIndex;
            // A missing adapter, an index of -1 or a null item all count as no answer.
            if ((selectedIndex == -1 ? null : adapter.getItem(selectedIndex)) != null) {
                int selectedIndex2 = adapter.selectedIndex;
                selectedAnswer = selectedIndex2 != -1 ? adapter.getItem(selectedIndex2) : null;
            }
        }

        // The toast needs a context, but null is returned either way.
        if (selectedAnswer == null && getContext() != null) {
            Toast.makeText(getContext(), getLocalizedString(R.string.instabug_str_error_survey_without_answer), Toast.LENGTH_SHORT).show();
        }

        return selectedAnswer;
    }

    @Override
    public void onAnswerSelected(String selectedAnswer) {
        b_2 question = this.question;
        if (question == null) {
            return;
        }

        // The answer goes onto this fragment's question first, then is mirrored into the survey.
        question.a(selectedAnswer);

        SurveyListener listener = this.listener;
        if (listener != null) {
            b_2 answeredQuestion = this.question;
            // The listener is cast to SurveyFragment, so any other SurveyListener implementation
            // throws ClassCastException here.
            SurveyFragment surveyFragment = (SurveyFragment) listener;
            Survey survey = surveyFragment.survey;
            // Copy the answer onto the matching question of the survey
            if (survey != null && survey.getQuestions() != null) {
                // The index from getQuestionIndex for c() must be valid for the survey's question
                // list, or get throws.
                surveyFragment.survey.getQuestions().get(surveyFragment.getQuestionIndex(answeredQuestion.c()))
                        .a(answeredQuestion.a());
                surveyFragment.updateAnswerState(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance, and with it question and adapter, across configuration changes.
        setRetainInstance(true);

        if (getArguments() != null) {
            // Without arguments, question stays null and onViewCreated skips all setup.
            question = (b_2) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setFocusableInTouchMode(true);

        b_2 question = this.question;
        // Without a question, activity or question view, nothing is bound and no adapter is
        // created here.
        if (question == null || getActivity() == null || questionText == null) {
            return;
        }

        if (question.e() != null) {
            questionText.setText(question.e());
        }

        adapter = new McqAdapterImpl(getActivity(), question, this);
        if (gridView != null) {
            gridView.setAdapter(adapter);
        }
        McqAdapter mcqAdapter = adapter;
        String answer = question.a();
        // Matches case-insensitively, unlike the exact match in the adapter constructor, so answer
        // "b" selects item "B". The first match wins and ends the method.
        if (answer != null && !answer.isEmpty()) {
            for (int i = 0; i < mcqAdapter.getCount(); i++) {
                if (answer.equalsIgnoreCase(mcqAdapter.getItem(i))) {
                    mcqAdapter.selectedIndex = i;
                    return;
                }
            }
        }
    }
}
