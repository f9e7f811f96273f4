/*
 * Shared behaviour for survey fragments: onViewCreated wires the close button and content view,
 * onClick routes by view id to dispatchSurvey or dismissSurvey, and onTouch hides the keyboard,
 * hands the event to d_2.c and then to a lazily built GestureDetector. These paths read the
 * inherited survey field; onViewCreated skips the survey-dependent wiring and onClick returns at
 * once when it is null. onResume resets two static d_2 fields whenever the fragment sits in a
 * SurveyActivity.
 */
package app.survey.ui2;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.h0_2;
import androidx.compose.animation.core.f1_2;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.g_2;

import app.jalmeria.WindowUtils;
import app.survey.fragment.SurveyQuestionFragment;
import dialog.SurveyDialogFragment;
import gesture.GestureCallback;
import nps.NpsSurveyFragment;
import partial.PartialQuestionFragment;
import survey.SurveyPresenter;

public abstract class SurveyBaseFragment extends CollectionCallback implements View.OnTouchListener {

   public ImageView closeButton;
   public GestureDetector gestureDetector;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup may return null when the layout has no close button; then neither its
        // accessibility order nor its listener is set.
        closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
        if (closeButton != null && survey != null) {
            setCloseButtonAccessibility(closeButton.getRootView().getId());
            // A non-dismissible survey hides the button with GONE and, below, gets no touch
            // listener on its content, though the content still receives the click listener.
            if (survey.isDismissible()) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(this);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }

        View container = contentView;
        if (container == null) {
            return;
        }
        if (survey != null && survey.isDismissible()) {
            container.setOnTouchListener(this);
        }
        container.setOnClickListener(this);
    }

    @Override
    public final boolean isFullScreenSurvey() {
        // True for four fragment classes; onTouch passes the result to d_2.c.
        return this instanceof app.survey4.SurveyFragment || this instanceof SurveyDialogFragment
                || this instanceof SurveyQuestionFragment || this instanceof PartialQuestionFragment;
    }

    public final void setCloseButtonAccessibility(int contentViewId) {
        if (com.instabug.library.util.h_2.X()) {
            if (closeButton != null) {
                closeButton.setAccessibilityTraversalAfter(contentViewId);
            }
        }
    }


    public void dispatchSurvey(Survey survey) {
        if (getActivity() == null) {
            return;
        }
        // NPS surveys shown by an NpsSurveyFragment go to the activity's n0; all others go to the
        // presenter's showSurvey, skipped when the activity has no presenter. Both paths cast the
        // activity to SurveyActivity.
        if (survey.isNPSSurvey() && this instanceof NpsSurveyFragment) { // if Instabug NPS survey
            ((SurveyActivity) getActivity()).n0(survey);
        } else {
            h0_2 presenter = ((SurveyActivity) getActivity()).c;
            if (presenter != null) {
                ((SurveyPresenter) presenter).showSurvey(survey);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (survey == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.survey_partial_close_btn) {
            dispatchSurvey(survey);
        } else if (id == R.id.instabug_survey_dialog_container) {
            dismissSurvey(survey, false);
        } else if (id == R.id.instabug_text_view_question) {
            if (getActivity() == null) {
                return;
            }
            h0_2 presenter = ((SurveyActivity) getActivity()).c;
            // Without a presenter the mode counts as PRIMARY, so a question tap dismisses unless
            // the presenter reports SECONDARY.
            g_2 currentSurveyMode = presenter != null ?
                    ((SurveyPresenter) presenter).surveyView :
                    g_2.PRIMARY;

            if (currentSurveyMode == g_2.SECONDARY) {
                return;
            }
            dismissSurvey(survey, false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (survey != null && getActivity() != null && getActivity() instanceof SurveyActivity) {
            // Store-rating surveys switch the activity to PRIMARY with true, all others to PARTIAL
            // with false.
            if (this instanceof app.survey4.SurveyFragment) {
                if (survey.isStoreRatingSurvey()) {
                    ((SurveyActivity) getActivity()).o0(g_2.PRIMARY, true);
                } else {
                    ((SurveyActivity) getActivity()).o0(g_2.PARTIAL, false);
                }
            }
            com.bumptech.glide.d_2.d = -1;
            com.bumptech.glide.d_2.c = -1.0f;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (getActivity() == null) {
            return false;
        }

        WindowUtils.hideKeyboard(getActivity());
        com.bumptech.glide.d_2.c(view, motionEvent, isFullScreenSurvey(), false, SurveyBaseFragment.this);
        // Built once, on the first touch that has a context, then reused for later touches.
        if (gestureDetector == null && getContext() != null) {
            gestureDetector = new GestureDetector(getContext(), new GestureCallback(new f1_2(this, 1)));
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }

        // Consumes the touch even when no detector could be built; only a fragment without an
        // activity returns false.
        return true;
    }
}
