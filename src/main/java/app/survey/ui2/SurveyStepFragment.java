/*
 * Runs the header of one survey step: a close button that slides and fades in or out, and a
 * progress bar styled for the current theme whose fill animates as questions advance.
 * onViewCreated finds and styles both views, and the overridden callbacks then act on them. Which
 * close-button transition runs on an update depends on whether the survey is NPS and on
 * shouldHideCloseButton and showCloseButtonIfNeeded.
 */
package app.survey.ui2;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.g_2;
import com.instabug.library.ui.custom.MaterialMenuDrawable.IconState;
import com.instabug.library.ui.custom.MaterialMenuDrawable.Stroke;
import com.instabug.library.util.h_2;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

import androidx.core.content.ContextCompat;
import menu.MenuDrawable;

public class SurveyStepFragment extends SurveyFragment {

    /**
     * Both views stay null until onViewCreated runs, or if the layout lacks them; every method
     * here checks for null before use.
     */
    public ImageView closeButton;
    public ProgressBar progressBar;

    @Override
    public final boolean isProgressEnabled() {
        return true;
    }

    @Override
    public final void setProgressVisibility(int visibility) {
        if (progressBar == null) return;
        progressBar.setVisibility(visibility);
    }

    @Override
    public final int getPrimaryColor() {
        return g_2.l();
    }

    /**
     * Shows at once with no animation, unlike hideCloseButton, which slides the button out.
     */
    @Override
    public final void showCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideCloseButton() {
        animateCloseButton(View.INVISIBLE);
    }

    @Override
    public final void onSurveyUpdated(int currentQuestionPosition, Survey survey) {
        super.onSurveyUpdated(currentQuestionPosition, survey);
        if (closeButton == null) return;
        // For a survey that is not NPS, the button appears instantly unless it should hide, in
        // which case it animates out; showCloseButtonIfNeeded is called only for its effect, and
        // its result is ignored.
        if (!survey.isNPSSurvey()) {
            if (!shouldHideCloseButton()) {
                showCloseButtonIfNeeded();
                closeButton.setVisibility(View.VISIBLE);
            } else {
                animateCloseButton(View.INVISIBLE);
            }
        } else {
            if (!survey.isNPSSurvey()) return;
            // NPS case: a true result animates the button out; otherwise shouldHideCloseButton
            // picks between hiding it instantly and animating it in.
            if (!showCloseButtonIfNeeded()) {
                if (shouldHideCloseButton()) {
                    closeButton.setVisibility(View.INVISIBLE);
                } else {
                    animateCloseButton(View.VISIBLE);
                }
            } else {
                animateCloseButton(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeButton = (ImageView) findViewById(R.id.instabug_ic_survey_close);
        initCloseButton();
        progressBar = (ProgressBar) findViewById(R.id.survey_step_progressbar);
        initializeProgressbar();
    }

    private void initializeProgressbar() {
        if (progressBar == null) return;

        // The layout's progress drawable must be a LayerDrawable, or this cast throws.
        LayerDrawable progressDrawable = ((LayerDrawable) progressBar.getProgressDrawable());

        // The light theme gets the light background layer; every other theme gets the dark one.
        if (g_2.q() == InstabugColorTheme.InstabugColorThemeLight) {
            progressDrawable.setDrawableByLayerId(android.R.id.background,
                    getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_light));
        } else {
            progressDrawable.setDrawableByLayerId(android.R.id.background,
                    getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_dark));
        }
        // Layer 1 is tinted with the same value getPrimaryColor returns; SRC_IN keeps the layer's
        // shape and alpha but replaces its color.
        progressDrawable.getDrawable(1)
                .setColorFilter(g_2.l(), PorterDuff.Mode.SRC_IN);
        progressBar.setProgressDrawable(progressDrawable);
    }

    public final void animateCloseButton(final int visibility) {
        if (closeButton == null) return;
        // The show path runs only for VISIBLE on a button not yet visible; every other call takes
        // the hide path.
        if (visibility == View.VISIBLE && closeButton.getVisibility() != View.VISIBLE) {
            // Slides in from 30 px left of its current translation over 300 ms while alpha goes
            // from 0 to 1 in 200 ms, so the fade ends first; fillAfter holds the final frame.
            TranslateAnimation translateAnimation = new TranslateAnimation(-30, closeButton.getTranslationX(), 0, 0);
            translateAnimation.setDuration(300);

            translateAnimation.setFillAfter(true);
            AnimationSet translateAnimationSet = new AnimationSet(true);
            translateAnimationSet.addAnimation(translateAnimation);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(200);
            alphaAnimation.setFillAfter(true);
            translateAnimationSet.addAnimation(alphaAnimation);

            closeButton.startAnimation(translateAnimationSet);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            // Mirrors the show path: it slides toward -30 and fades out, but only the fade keeps
            // its end state.
            TranslateAnimation translateAnimation = new TranslateAnimation(closeButton.getTranslationX(), -30, 0, 0);
            translateAnimation.setDuration(300);
            AnimationSet translateAnimationSet = new AnimationSet(true);
            translateAnimation.setFillAfter(false);
            translateAnimationSet.addAnimation(translateAnimation);

            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(200);
            alphaAnimation.setFillAfter(true);
            translateAnimationSet.addAnimation(alphaAnimation);

            closeButton.startAnimation(translateAnimationSet);
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    private void initCloseButton() {
        // A live activity is needed for the drawable and the color; without one the button is left
        // as inflated.
        if (closeButton != null && getActivity() != null) {
            MenuDrawable buttonDrawable = new MenuDrawable(getActivity(), ContextCompat.getColor(getActivity(), android.R.color.white), Stroke.THIN);
            closeButton.setImageDrawable(buttonDrawable.getCurrent());
            closeButton.setOnClickListener(this);
            // Starts hidden; onSurveyUpdated decides when it appears.
            closeButton.setVisibility(View.INVISIBLE);
            closeButton.setContentDescription(getString(R.string.feature_request_go_back));

            // mirror the arrow for right-to-left layouts
            if (h_2.V(getActivity())) {
                buttonDrawable.rtl = true;
                buttonDrawable.invalidateSelf();
            }
            buttonDrawable.setIconState(IconState.ARROW);
        }
    }


    @Override
    public final void animateProgress(int currentIndex, int questionCount) {
        if (progressBar == null) return;
        // Scaling by 100 gives fine steps between questions: with 4 questions and currentIndex 1,
        // max is 400 and the bar eases to 200, half full.
        progressBar.setMax(questionCount * 100);
        // Starts from the progress shown now, so repeated calls continue smoothly; ObjectAnimator
        // drives it through setProgress.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), (currentIndex + 1) * 100);
        animation.setDuration(200); // in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

}
