/*
 * Turns each rating prompt button press into a step on one Survey's first two questions, followed
 * by a view action. ChoiceClickListener calls all four public actions. Each action checks the
 * shape of the question list, passes one string from a question's d() list to that question's a(),
 * then reads the view back through the weak reference. It then submits through the fragment's
 * surveyHost, opens the store, shows a follow-up question or shows the store prompt. For Google
 * Play ratings the constructor requests review info ahead of time, so submitAnswers can launch the
 * in-app review.
 */
package app.survey.ui;

import androidx.appcompat.app.h0_2;
import androidx.camera.core.impl.utils.r_2;
import androidx.fragment.app.FragmentActivity;

import app.jalmeria.CrashReportUtils;
import app.dispatch.TaggedCallback;
import app.instabug.tasks.MultiModeTask;
import tasks.MultiTaskHandler;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
/* held back with the SDK's event (below):
import com.instabug.library.util.TimeUtils;
*/
import com.instabug.survey.models.Survey;
import com.instabug.survey.models.b_2;
import com.symero.planyourgramScheduler.IterableUtils;
import survey.BusinessAccountsViewModel;
import surveyprefs.SurveyPrefs;
import ui.base.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SurveyPresenter extends h0_2 {

    public final Survey survey;

    /**
     * No method of this class assigns it; while it is null, submitAnswers still submits a Google
     * Play rating but skips the review flow.
     */
    public ReviewInfo reviewInfo = null;

    public SurveyPresenter(SurveyView view,
                           Survey survey) {
        super(view);
        this.survey = survey;
        // A review flow is requested up front only for Google Play app ratings, and only when the
        // view's fragment has an activity; the view must be a BaseFragment or the cast throws.
        if (survey.isGooglePlayAppRating()) {
            final BaseFragment instabugSurveysFlow = (BaseFragment) view;
            if (instabugSurveysFlow.getActivity() != null) {
                FragmentActivity activity = instabugSurveysFlow.getActivity();
                MultiModeTask task = new MultiModeTask(SurveyPresenter.this, 19);
                // request a flow object
                ReviewManager manager = null;
                // Creating the manager and requesting the flow share one try, so an exception is
                // logged under IBG-Surveys instead of leaving the constructor. Completion and
                // failure report to the same MultiModeTask with tags 0 and 12.
                try {
                    manager = ReviewManagerFactory.create(activity);
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(new TaggedCallback(task, 0))
                            .addOnFailureListener(new TaggedCallback(task, 12));
                } catch (Exception e) {
                    IterableUtils.appendAndLog(e, new StringBuilder("GooglePlay in-app review request failed due to error: "),
                            "IBG-Surveys");
                }
            }
        }
    }

    /**
     * Needs at least 2 questions, at least 2 answers on question 0 and at least 2 on question 1;
     * otherwise nothing changes.
     */
    public final void selectSecondAnswer() {
        Survey currentSurvey = survey;

        if (currentSurvey.getQuestions() == null || currentSurvey.getQuestions().size() < 2) {
            return;
        }

        List<String> firstQuestionAnswers = currentSurvey.getQuestions().get(0).d();
        if (firstQuestionAnswers == null || firstQuestionAnswers.size() < 2) {
            return;
        }

        if (currentSurvey.getQuestions().get(1).d() == null || currentSurvey.getQuestions().get(1).d().size() < 2) {
            return;
        }

        // Example: if question 1's list is [p, q], then q is passed to question 1's a() and
        // question 0 is left alone.
        b_2 secondQuestion = currentSurvey.getQuestions().get(1);
        String positiveAnswerText = currentSurvey.getQuestions().get(1).d().get(1);
        // This runs before the view is looked up, so without a view the call still happens but
        // nothing is submitted.
        secondQuestion.a(positiveAnswerText);

        SurveyView surveyView = (SurveyView) ((WeakReference) b_4).get();
        if (surveyView == null) {
            return;
        }

        // and submit the answer
        SurveyBaseFragment instabugSurveysFlow = (SurveyBaseFragment) surveyView;
        instabugSurveysFlow.surveyHost.submitSurvey(currentSurvey);

    }

    public final void redirectToStore() {
        Survey currentSurvey = survey;
        // With one question, or with question 0's list null or empty, the a() step is skipped but
        // the rate event and the store redirect still happen. With two questions and a usable
        // question 0 but an empty list on question 1, it returns before recording anything.
        if (currentSurvey.getQuestions() != null &&
                currentSurvey.getQuestions().size() >= 2 &&
                currentSurvey.getQuestions().get(0).d() != null &&
                !currentSurvey.getQuestions().get(0).d().isEmpty()) {
            if (currentSurvey.getQuestions().get(1).d() == null || currentSurvey.getQuestions().get(1).d().size() == 0) {
                return;
            }
            b_2 secondQuestion = currentSurvey.getQuestions().get(1);
            // Index 0 here and index 1 in selectSecondAnswer match the positive and negative
            // labels of the store prompt.
            String positiveAnswerText = currentSurvey.getQuestions().get(1).d().get(0);
            secondQuestion.a(positiveAnswerText);
        }
        // Recorded before the view check, so the rate event is added even when no view remains.
        currentSurvey.addRateEvent();
        SurveyView surveyView = (SurveyView) ((WeakReference) b_4).get();
        if (surveyView == null) {
            return;
        }
        SurveyBaseFragment surveyBaseFragment = (SurveyBaseFragment) surveyView;

        // Without a context, neither is the store opened nor the survey submitted; with one, the
        // store opens first and the survey is submitted after.
        if (surveyBaseFragment.getContext() != null) {
            /* held back until the SDK's event is in (r_2.r, library.c_2: in no file):
            long ts = TimeUtils.currentTimeMillis();
            r_2.r(new com.instabug.library.c_2(ts), "Instabug.willRedirectToStore");
            */
            CrashReportUtils.rateApp(surveyBaseFragment.getContext());
            // and submit the answer
            surveyBaseFragment.surveyHost.submitSurvey(currentSurvey);
        }
    }

    public final void showSecondaryNegativeQuestion() {
        Survey currentSurvey = survey;

        List<b_2> questions = currentSurvey.getQuestions();

        if (questions == null || questions.isEmpty()) {
            return;
        }
        b_2 firstQuestion = currentSurvey.getQuestions().get(0);

        // Needs a first question whose d() list holds at least two strings; index 1 of that list
        // is passed to its a().
        if (firstQuestion == null || firstQuestion.d() == null || firstQuestion.d().size() < 2) {
            return;
        }
        String secondAnswerText = firstQuestion.d().get(1);
        firstQuestion.a(secondAnswerText);

        SurveyView surveyView = (SurveyView) ((WeakReference) b_4).get();
        if (surveyView == null) {
            return;
        }

        SurveyBaseFragment baseFragment = (SurveyBaseFragment) surveyView;

        b_2 secondaryNegativeQuestion = currentSurvey.getSecondaryNegativeQuestion();
        // The follow-up is shown only when both a fragment manager and a secondary negative
        // question exist; otherwise the method ends after the a() call, without submitting.
        if (baseFragment.getFragmentManager() != null && secondaryNegativeQuestion != null) {
            baseFragment.showQuestion(currentSurvey, secondaryNegativeQuestion);
        }

    }

    /**
     * Takes one of three paths, chosen by SurveyPrefs.shouldShowStoreRating() and the survey type.
     */
    public final void submitAnswers() {
        Survey currentSurvey = survey;

        // Null or empty questions end without submitting, like the other actions.
        if (currentSurvey.getQuestions() == null || currentSurvey.getQuestions().isEmpty()) {
            return;
        }
        b_2 firstQuestionRef = currentSurvey.getQuestions().get(0);

        // make a var for positive answer
        List<String> firstQuestionItems = firstQuestionRef.d();
        // A null list skips this step and goes on, but the last path below returns on the same
        // null list. So with store rating off, nothing is submitted.
        if (firstQuestionItems != null) {
            // A non-null but empty answer list ends without submitting.
            if (firstQuestionItems.isEmpty()) {
                return;
            }
            String positiveAnswerText = firstQuestionItems.get(0);
            // and set it as the selected answer
            firstQuestionRef.a(positiveAnswerText);
        }

        // Both store-rating branches end at the return below, so the path after this block runs
        // only when store rating is off.
        if (SurveyPrefs.shouldShowStoreRating()) {
            if (!currentSurvey.isGooglePlayAppRating()) {
                // means it is an instabug app rating
                List<b_2> questions = currentSurvey.getQuestions();
                if (questions == null || questions.size() < 2) {
                    return;
                }
                b_2 secondQuestion = questions.get(1);

                SurveyView surveyView = (SurveyView) ((WeakReference) b_4).get();
                if (surveyView == null || secondQuestion == null || secondQuestion.d() == null || secondQuestion.d().size() < 2) {
                    return;
                }
                // Example: with question 1's list [p, q], e() gives the title, p labels the
                // positive button and q the negative one.
                surveyView.showStoreRating(
                        secondQuestion.e(),
                        secondQuestion.d().get(0),
                        secondQuestion.d().get(1));

            } else {
                // it is a google play app rating
                SurveyView surveyView = (SurveyView) ((WeakReference) b_4).get();
                // Submission comes before the review launch, so the survey is submitted even when
                // review info is missing or the launch fails.
                if (surveyView != null && currentSurvey != null) {
                    // and submit the answer
                    SurveyBaseFragment instabugSurveysFlow = (SurveyBaseFragment) surveyView;
                    instabugSurveysFlow.surveyHost.submitSurvey(currentSurvey);
                }

                // launch the in-app review flow
                SurveyView view = (SurveyView) ((WeakReference) b_4).get();
                if (view == null || this.reviewInfo == null) {
                    return;
                }
                final BaseFragment surveyFragment = (BaseFragment) view;
                if (surveyFragment.getActivity() != null) {
                    FragmentActivity activity = surveyFragment.getActivity();
                    ReviewInfo reviewInfo = this.reviewInfo;
                    MultiTaskHandler task = new MultiTaskHandler(SurveyPresenter.this, 18);
                    ReviewManager manager = null;
                    try {
                        manager = ReviewManagerFactory.create(activity);
                        // Completion and failure report to one MultiTaskHandler with tags 1 and
                        // 13; an exception from creating the manager or launching is logged, not
                        // thrown.
                        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                        flow.addOnCompleteListener(new TaggedCallback(task, 1));
                        flow.addOnFailureListener(new TaggedCallback(task, 13));
                    } catch (Exception e) {
                        IterableUtils.appendAndLog(e, new StringBuilder("GooglePlay in-app review request failed due to error: "),
                                "IBG-Surveys");
                    }
                }
            }

            return;

        }
        List<b_2> questions = currentSurvey.getQuestions();
        if (questions == null || questions.isEmpty()) {
            return;
        }
        // take the first question and set its selected answer
        b_2 firstQuestion = questions.get(0);
        List<String> singleChoiceOptions = firstQuestion.d();

        if (singleChoiceOptions == null || singleChoiceOptions.isEmpty()) {
            return;
        }
        // fetch the first answer to set it as the positive answer of the first question
        String answer = singleChoiceOptions.get(0);
        firstQuestion.a(answer);
        SurveyView surveyView = (SurveyView) ((WeakReference) b_4).get();
        if (surveyView == null) {
            return;
        }
        // and submit the answer
        SurveyBaseFragment instabugSurveysFlow = (SurveyBaseFragment) surveyView;
        instabugSurveysFlow.surveyHost.submitSurvey(currentSurvey);

    }


}
