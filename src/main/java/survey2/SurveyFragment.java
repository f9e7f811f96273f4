/*
 * Star-rating survey question that shows its content and adjusts the rating bar once its views are
 * bound, then forwards a rating straight into the survey. onCreate reads the Survey from the
 * "survey" argument, and z needs it to record the rating on the first question and open the
 * survey.
 */
package survey2;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.library.util.u_2;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import survey.rating.StarRatingQuestion;

public class SurveyFragment extends StarRatingQuestion {
    @Override
    public final void bindViews(View view, Bundle savedInstanceState) {
        int ratingBarId;
        super.bindViews(view, savedInstanceState);
        // With no attached activity there is nothing to configure, and the SurveyActivity cast
        // below would fail.
        if (getActivity() == null) {
            return;
        }

        ((SurveyActivity) getActivity()).s0(true);
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
            if (ratingBar != null) {
                ratingBarId = ratingBar.getId();
                setCloseButtonAccessibility(ratingBarId);
            }
            if (u_2.b(getActivity())) {
                if (ratingBar == null) {
                    return;
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
                // setMargins takes pixels, so these are 8 raw pixels above and below, not
                // density-scaled.
                layoutParams.setMargins(0, 8, 0, 8);
                ratingBar.setLayoutParams(layoutParams);
                ratingBar.requestLayout();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    public final void z(float rating) {
        if(ratingBar == null) {
            return;
        }

        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() != 0) {
            ratingBar.c(rating, false);
            // The float is truncated before formatting, so a rating of 4.5 reaches a as "4".
            survey.getQuestions().get(0).a(String.valueOf((int) rating));
            openSurvey(survey, false);
        }
    }
}
