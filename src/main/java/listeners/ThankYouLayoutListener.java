package listeners;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;

import survey.thankyou.ThankYouFragment;

/**
 * Starts a screen's entry animations once its views are laid out, then stops listening. Kind 1: the survey
 * thank-you's image fades in, then its title and subtitle fly in.
 */
public final class ThankYouLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Object target;
    private final Animation first;
    private final Animation second;
    private final Animation third;
    private final int kind;

    public ThankYouLayoutListener(Object target, Animation first, Animation second, Animation third, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (kind == 1) {
            ThankYouFragment fragment = (ThankYouFragment) target;
            if (fragment.titleView == null) {
                return;
            }
            fragment.titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            fragment.thankYouImage.startAnimation(first);
            fragment.titleView.startAnimation(second);
            fragment.subtitleView.startAnimation(third);
        }
    }
}
