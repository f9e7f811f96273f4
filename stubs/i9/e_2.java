/*
 * Stand-in for R8's merged name i9.e_2 (in no file), an animator update listener of the bug-report SDK; the
 * kind its callers use: 4, the survey container (survey.BaseFragment's) takes the animated height.
 */
package i9;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import survey.BaseFragment;

public final class e_2 implements ValueAnimator.AnimatorUpdateListener {
    private final Object target;
    private final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 4) {
            ViewGroup.LayoutParams params = ((BaseFragment) target).container.getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            ((BaseFragment) target).container.setLayoutParams(params);
        }
    }
}
