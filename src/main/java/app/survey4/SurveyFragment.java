/*
 * Text question fragment that turns its answer field into a tap target. onCreate reads the survey
 * from the fragment arguments. A tap on the field, or setup of a store rating survey, calls
 * openSurvey with that survey.
 */
package app.survey4;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import app.survey.ui3.TextQuestionFragment;

public class SurveyFragment extends TextQuestionFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        if (getActivity() != null && getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).s0(true);
        }

        // All the wiring below needs both views. If either one is null, no listeners are set and
        // store rating surveys are not opened right away.
        if (closeButton != null && answerInput != null) {
            // With the field not focusable, taps go to onClick as clicks instead of into text
            // entry.
            answerInput.setFocusable(false);
            closeButton.setOnClickListener(this);
            answerInput.setOnClickListener(this);
            setCloseButtonAccessibility(answerInput.getId());
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }

            // Store rating surveys open right away
            if (survey != null && survey.isStoreRatingSurvey()) {
                this.openSurvey(survey, true);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // With no survey, even the close button does nothing, because super.onClick is never
        // reached.
        if (survey == null) {
            return;
        }

        if (v.getId() == R.id.instabug_edit_text_answer) {
            this.openSurvey(survey, true);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, survey keeps its earlier value. A value of another type under the
        // survey key makes the cast throw ClassCastException.
        if (getArguments() != null)
            survey = (Survey) getArguments().getSerializable("survey");
    }
}
