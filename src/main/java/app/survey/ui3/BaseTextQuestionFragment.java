/*
 * Survey page for a free-text question. onCreate reads the question from the arguments, initViews
 * finds and sizes the views, and onViewCreated fills in question text, hint and any stored answer
 * and posts a DispatchTask on the input after 200 ms. Each edit reaches afterTextChanged, which
 * stores the text on the question, copies it to the matching question of the parent survey page
 * and reports answer validity there; onDestroyView removes this watcher and the posted task.
 */
package app.survey.ui3;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.library.util.u_2;
import com.instabug.survey.R;

import app.tasks.DispatchTask;

import app.survey.ui2.QuestionCallback;
import app.survey.ui2.SurveyBaseFragment;
import app.survey.ui2.SurveyFragment;

public abstract class BaseTextQuestionFragment extends SurveyBaseFragment implements TextWatcher {

    public EditText answerInput;
    /**
     * Kept so onDestroyView can cancel it if it has not run yet.
     */
    public DispatchTask focusRunnable;

    @Override
    public final void afterTextChanged(Editable editable) {
        com.instabug.survey.models.b_2 question = this.question;
        if (question == null) {
            return;
        }
        // The full untrimmed text is stored; trimming only matters for the validity check below.
        question.a(editable.toString());

        QuestionCallback view = listener;
        if (view != null) {
            com.instabug.survey.models.b_2 localQuestion = this.question;
            // The listener is assumed to be a SurveyFragment; any other QuestionCallback makes
            // this cast throw.
            SurveyFragment page = (SurveyFragment) view;
            if (page.survey != null && page.survey.getQuestions() != null) {
                // Finds the survey's own copy of this question through indexOfQuestion on c() and
                // copies the answer into it, so the survey sees the edit too.
                com.instabug.survey.models.b_2 surveyQuestion = page.survey.getQuestions().get(page.indexOfQuestion(localQuestion.c()));
                surveyQuestion.a(localQuestion.a());

                String answer = localQuestion.a();
                // Example: "  " trims to empty, so a non-NPS survey is told the answer is invalid;
                // NPS surveys get no validity call here.
                boolean answerEmpty = answer == null || answer.trim().isEmpty();
                if (!page.survey.isNPSSurvey()) {
                    page.onAnswerValidityChanged(!answerEmpty);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_dialog_text_survey;
    }

    @Override
    public void initViews(View view, Bundle bundle) {
        super.initViews(view, bundle);
        questionText = view.findViewById(R.id.instabug_text_view_question);
        answerInput = view.findViewById(R.id.instabug_edit_text_answer);

        if (answerInput != null) {
            // The cast below requires the input's parent to be a RelativeLayout; the margin of 10
            // is in pixels.
            answerInput.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.question_answer_text_height);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) answerInput.getLayoutParams();
            params.bottomMargin = 10;


            if (getActivity() != null && questionText != null) {
                // When u_2.b(activity) is true the question text is capped at three lines.
                if (u_2.b(getActivity()))
                    questionText.setMaxLines(3);
            }
        }
    }

    @Override
    public final String getAnswer() {
        // Returns null for missing or whitespace-only input, otherwise the text untrimmed; e.g. "
        // hi " is returned as " hi ".
        return (answerInput != null && !answerInput.getText().toString().trim().equals("")) ? answerInput.getText().toString() : null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the fragment instance across configuration changes.
        setRetainInstance(true);

        if (getArguments() != null) {
            question = (com.instabug.survey.models.b_2) getArguments().getSerializable("question");
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing the listener stops edits from reaching the survey page once the fragment is
        // destroyed.
        listener = null;

        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (answerInput != null) {
            answerInput.removeTextChangedListener(this);
            if (focusRunnable != null) {
                answerInput.removeCallbacks(focusRunnable);
                focusRunnable = null;
                answerInput = null;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setFocusableInTouchMode(true);
        com.instabug.survey.models.b_2 question = this.question;
        if (question != null) {

            EditText answerInput = this.answerInput;
            TextView questionTv = this.questionText;

            if (questionTv != null && answerInput != null) {
                String question01 = question.e() != null ? question.e() : null;

                if (question01 != null) {
                    questionTv.setText(question01);
                    questionTv.setLabelFor(answerInput.getId());
                }

                answerInput.setHint(getLocalizedString(R.string.instabug_str_hint_enter_your_answer));
                focusRunnable = new DispatchTask(23, this, answerInput);
                // Runs 200 ms later on the input's thread; the task is kept in focusRunnable so it
                // can be cancelled.
                answerInput.postDelayed(focusRunnable, 200);

                if (question.a() != null && !question.a().isEmpty()) {
                    TextView editText = this.answerInput;
                    if (editText != null) editText.setText(question.a());
                }
            }
        }
    }

    public final void showKeyboard() {
        if (getActivity() != null) {
            View input = answerInput;
            if (input != null) {
                input.requestFocus();
                Activity activity = getActivity();
                EditText currentInput = answerInput;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(currentInput, 1);
            }
        }
    }
}
