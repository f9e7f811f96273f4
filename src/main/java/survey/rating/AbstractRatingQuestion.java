/*
 * Shows a survey question that is answered with a rating bar, and writes the chosen rating back to
 * the question as text. onCreate reads the question from the arguments, bindViews finds the bar
 * and registers this fragment as its change listener, and onViewCreated shows the question text
 * and restores any stored answer. z runs on each rating change to store the answer and pass it on
 * through the listener, which it treats as a SurveyFragment.
 */
package survey.rating;

import android.os.Bundle;
import android.view.View;

import app.survey.ui2.QuestionCallback;
import app.survey.ui2.SurveyBaseFragment;
import app.survey.ui2.SurveyFragment;

import com.instabug.survey.R;
import com.instabug.survey.models.b_2;
import com.instabug.survey.ui.custom.RatingAbstractView;
import com.instabug.survey.ui.custom.c_2;

import unnamed.ComposeHelpersKt;

public abstract class AbstractRatingQuestion extends SurveyBaseFragment implements c_2 {
    public RatingAbstractView ratingBar;

    public AbstractRatingQuestion() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_star_rating_question;
    }

    @Override
    public void bindViews(View view, Bundle savedInstanceBundle) {
        RatingAbstractView ratingAbstractView;
        super.bindViews(view, savedInstanceBundle);
        this.ratingBar = (RatingAbstractView) view.findViewById(R.id.ib_ratingbar);
        if (this.ratingBar != null && (ratingAbstractView = this.ratingBar) != null) {
            ratingAbstractView.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public final String getAnswer() {
        RatingAbstractView ratingAbstractView = this.ratingBar;
        if (ratingAbstractView != null) {
            // The rating is truncated to an int first, so 3.7 gives the text for 3. Before a bar
            // is bound the answer is null.
            return ComposeHelpersKt.appendIntString(new StringBuilder(), (int) ratingAbstractView.getRating(), "");
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        // Keeps this fragment instance, and the question it holds, when the activity is
        // re-created.
        setRetainInstance(true);
        if (getArguments() != null) {
            this.question = (b_2) getArguments().getSerializable("question");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceBundle) {
        RatingAbstractView ratingAbstractView;
        super.onViewCreated(view, savedInstanceBundle);
        b_2 question = this.question;
        if (!(this.questionText == null || question == null || question.e() == null)) {
            this.questionText.setText(question.e());
            if (question.a() != null && !question.a().isEmpty() && (ratingAbstractView = this.ratingBar) != null) {
                // A stored answer such as "4" is parsed with Float.valueOf and set on the bar.
                ratingAbstractView.c(Float.valueOf(question.a()), false);
            }
        }
    }

    @Override
    public void z(float rating) {
        b_2 question = this.question;
        if (question != null) {
            // A rating below 1 clears the answer to null; 4.0, for example, becomes the integer
            // text for 4.
            question.a(rating >= ((float) 1) ? ComposeHelpersKt.appendIntString(new StringBuilder(), (int) rating, "") : null);
            QuestionCallback callback = this.listener;
            if (callback == null) {
                return;
            }
            b_2 currentQuestion = this.question;
            // Any listener that is not a SurveyFragment throws ClassCastException here.
            SurveyFragment surveyFragment = (SurveyFragment) callback;
            if (surveyFragment.survey != null) {
                // An answer of at least one star turns on the close button's accessibility and
                // copies the answer into the survey's matching question; no answer turns it off.
                if (currentQuestion.a() != null && Integer.parseInt(currentQuestion.a()) >= 1) {
                    surveyFragment.setCloseButtonAccessibility(true);
                    if (surveyFragment.survey.getQuestions() != null) {
                        surveyFragment.survey.getQuestions().get(surveyFragment.getQuestionIndex(currentQuestion.c())).a(currentQuestion.a());
                    }
                } else {
                    surveyFragment.setCloseButtonAccessibility(false);
                }
            }
        }
    }
}
