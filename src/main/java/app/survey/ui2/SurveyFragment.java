/*
 * Turns the survey from the arguments into a pager of question pages and drives one next/submit
 * button across them. onCreate reads the survey and makes the step presenter. initViews runs only
 * when the survey, pager and button all exist; it builds one page per question, sets this fragment
 * as each page's listener, and attaches the adapter and the page-change listener. onStart tints
 * the button and refreshes the answer state, progress and button text for pageIndex. A tap posts a
 * PagerRunnable to the pager, or on the last question asks the host to finish.
 */
package app.survey.ui2;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.instabug.library.ui.custom.InstabugViewPager;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.models.b_2;

import java.util.ArrayList;
import java.util.List;

import app.survey3.SimpleMcqSurveyFragment;
import app.survey.ui3.TextQuestionFragment;
import survey.SurveyHost;
import survey.rating.StarRatingQuestion;
import ui.base.BaseFragment;

/**
 * The survey pager: a page for each question of the survey its arguments carry (a text, choice or star rating
 * question), the back button, the progress and the next button, enabled while the current question has an
 * answer. The last page's button submits the survey to the host, which closes it with its thank-you screen.
 */
public abstract class SurveyFragment extends BaseFragment<SurveyStepPresenter>
        implements SurveyStepView, SurveyListener, View.OnClickListener {

    /**
     * Null when the arguments are missing or hold no "survey"; initViews then returns early and
     * onClick does nothing.
     */
    public Survey survey;
    /**
     * Starts at 0, the first page; onStart and both close-button checks read it.
     */
    public int pageIndex;
    public InstabugViewPager pager;
    public Button nextButton;
    public QuestionsAdapter pagerAdapter;

    public abstract boolean isProgressEnabled();

    public abstract void setProgressVisibility(int visibility);

    public abstract int getPrimaryColor();

    public abstract void showCloseButton();

    public abstract void hideCloseButton();

    public abstract void animateProgress(int currentIndex, int questionCount);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
        if (survey != null) {
            // Without a survey no presenter is made, so the presenter field stays as the base
            // class leaves it.
            presenter = new SurveyStepPresenter(this, survey);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.instabug_survey_pager;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        pager = rootView.findViewById(R.id.instabug_survey_pager);
        nextButton = rootView.findViewById(R.id.instabug_btn_submit);
        // Returning here leaves the button without a click listener and the pager without an
        // adapter.
        if (survey == null || pager == null || nextButton == null) {
            return;
        }
        nextButton.setOnClickListener(this);
        List<CollectionCallback> pages = new ArrayList<>();
        for (b_2 question : survey.getQuestions()) {
            // Type 1 gives a choice page and type 2 a star rating page; any other type gives a
            // text page. Question types [2, 0, 1] give star, text and choice pages, in that order.
            CollectionCallback page = question.getType() == 1 ? new SimpleMcqSurveyFragment()
                    : question.getType() == 2 ? new StarRatingQuestion() : new TextQuestionFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("question", question);
            page.setArguments(arguments);
            // The page reports its answers back to this fragment through this field.
            page.listener = this;
            pages.add(page);
        }
        pagerAdapter = new QuestionsAdapter(this, pages);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new PageChangeListener(this, survey));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs before the null checks, so the progress visibility is set even when there is no
        // survey.
        setProgressVisibility(isProgressEnabled() ? View.VISIBLE : View.GONE);
        if (survey != null && nextButton != null) {
            nextButton.setBackgroundTintList(ColorStateList.valueOf(getPrimaryColor()));
            // Updates the answer state and progress first; the button text follows in the next
            // line.
            updateSurveyPage(pageIndex, survey);
            updatePageIndicator(pageIndex);
        }
    }

    public final View findViewById(int id) {
        return findRootViewById(id);
    }

    /** The page's question's index in the survey (-1 when it has none). */
    public final int getQuestionIndex(long questionId) {
        List<b_2> questions = survey == null ? null : survey.getQuestions();
        // Linear scan that returns the first question whose c() equals questionId. For ids [7, 9],
        // asking for 9 returns 1. A null survey or no match gives -1.
        for (int i = 0; questions != null && i < questions.size(); i++) {
            if (questions.get(i).c() == questionId) {
                return i;
            }
        }
        return -1;
    }

    public final int indexOfQuestion(long questionId) {
        return getQuestionIndex(questionId);
    }

    /** Enables the next button while the current question has an answer. */
    public final void updateAnswerState(boolean answered) {
        if (nextButton != null) {
            nextButton.setEnabled(answered);
        }
    }

    /**
     * Both this and setCloseButtonAccessibility only pass their flag on to updateAnswerState.
     */
    public final void onAnswerValidityChanged(boolean valid) {
        updateAnswerState(valid);
    }

    public final void setCloseButtonAccessibility(boolean answered) {
        updateAnswerState(answered);
    }

    /** Whether the back button hides: on the first question. */
    public final boolean shouldHideCloseButton() {
        return pageIndex == 0;
    }

    /** Whether the pager is on the survey's last question. */
    public final boolean showCloseButtonIfNeeded() {
        // With three questions this is true only at pageIndex 2.
        return survey != null && pageIndex == survey.getQuestions().size() - 1;
    }

    public final void updateSurveyPage(int index, Survey survey) {
        onSurveyUpdated(index, survey);
        if (isProgressEnabled()) {
            // The total passed is the number of questions, so a five-question survey on index 1
            // animates 1 of 5.
            animateProgress(index, survey.getQuestions().size());
        }
    }

    /** The next button's text: submit on the last question. */
    public final void updatePageIndicator(int index) {
        if (nextButton != null) {
            nextButton.setText(showCloseButtonIfNeeded() ? R.string.instabug_str_action_submit : R.string.instabug_str_survey_next);
        }
    }

    public void onSurveyUpdated(int currentQuestionPosition, Survey survey) {
        String answer = survey.getQuestions().get(currentQuestionPosition).a();
        // A blank answer counts as unanswered: "  " trims to empty and disables the button. An
        // index outside the list throws.
        updateAnswerState(answer != null && !answer.trim().isEmpty());
    }

    @Override
    public void onClick(View view) {
        if (survey == null || pager == null) {
            return;
        }
        if (view.getId() == R.id.instabug_ic_survey_close) {
            // The close icon posts mode 1; posting runs the page change after the current click
            // has been handled.
            pager.post(new PagerRunnable(this, pager, 1));
        } else if (view.getId() == R.id.instabug_btn_submit) {
            if (!showCloseButtonIfNeeded()) {
                // Before the last question, submit posts mode 2. On the last question the host
                // finishes with its thank-you screen, and if the activity is not a SurveyHost
                // nothing happens.
                pager.post(new PagerRunnable(this, pager, 2));
            } else if (getActivity() instanceof SurveyHost) {
                ((SurveyHost) getActivity()).finishSurvey(true);
            }
        }
    }

    /** The pager's pages: the survey's question screens. */
    public static final class QuestionsAdapter extends FragmentStatePagerAdapter {
        public final List<CollectionCallback> items;

        public QuestionsAdapter(Fragment host, List<CollectionCallback> items) {
            // The child fragment manager ties the pages to this fragment. With this behaviour only
            // the page on screen is resumed, and the others stop at started.
            super(host.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the page built in initViews rather than a new one.
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }
}
