package app.survey.base;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.RatingAbstractView;
import com.instabug.survey.ui.custom.c_2;

/**
 * Base of a survey's first question shown on its own (SurveyQuestionFragment): a value picked on its rating bar
 * goes to {@link #onValueSelected}; the next button can be given the screen reader's focus.
 */
public abstract class SurveyBaseFragment extends app.survey.ui2.SurveyBaseFragment implements c_2 {

    public RatingAbstractView valuePicker;
    public View nextButton;

    /** Takes the value picked (the stars given). */
    public abstract void onValueSelected(int value);

    @Override
    public int getLayoutId() {
        return R.layout.instabug_star_rating_question;
    }

    @Override
    public void bindViews(View rootView, Bundle savedInstanceState) {
        super.bindViews(rootView, savedInstanceState);
        nextButton = rootView.findViewById(R.id.instabug_btn_submit);
        valuePicker = rootView.findViewById(R.id.ib_ratingbar);
        if (valuePicker != null) {
            valuePicker.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public void z(float rating) {
        onValueSelected((int) rating);
    }

    /** Gives the screen reader's focus to the view of that id. */
    public final void selectViewId(int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }
}
