package ui.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.view.animation.BounceInterpolator;

import com.rd.PageIndicatorView;

import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.ui.activity.widgets.buttons.ExpandToggleButton;
import ly.img.android.pesdk.ui.activity.widgets.buttons.ShutterButton;
import ly.img.android.pesdk.ui.widgets.ExpandableView;

/**
 * Runs one of several fixed UI actions on the target. The action id decides the cast, so target
 * must match the id.
 */
public final class AnimationRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    public AnimationRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any id other than 0, 2, 3 or 4 reaches the default branch, which casts the target to
        // ExpandableView.
        switch (this.actionId) {
            /* held back until the page indicator's animation internals (PageIndicatorView.b, the library's
               animation controller; the stand-in com.rd.PageIndicatorView has none) are in the build
            case 0:
                PageIndicatorView pageIndicatorView = (PageIndicatorView) this.target;
                pageIndicatorView.b.F();
                // The running animation is cancelled first so the new 250 ms fade to transparent
                // starts from the current state.
                pageIndicatorView.animate().cancel();
                pageIndicatorView.animate().alpha(0.0f).setDuration(250L);
                return;
            */
            default:
                ((ExpandableView) this.target).setHeight(1);
                return;
            case 2:
                ((Function0) this.target).invoke();
                return;
            case 3:
                ExpandToggleButton expandToggleButton = (ExpandToggleButton) this.target;
                boolean isChecked = expandToggleButton.isChecked();
                // The value read here is unused.
                int i = ExpandToggleButton.g;
                AnimatorSet animatorSet = new AnimatorSet();
                // Rotates from the current angle, to 0 when checked or 180 when not, with a 500 ms
                // bounce.
                ObjectAnimator rotation = ObjectAnimator.ofFloat(expandToggleButton, "rotation", expandToggleButton.getRotation(), isChecked ? 0.0f : 180.0f);
                animatorSet.play(rotation);
                animatorSet.setDuration(500L);
                animatorSet.setInterpolator(new BounceInterpolator());
                animatorSet.start();
                return;
            case 4:
                ShutterButton shutterButton = (ShutterButton) this.target;
                AnimationDrawable animation = shutterButton.b;
                // A running drawable is stopped first so start() replays the animation from its
                // first frame.
                if (shutterButton.b.isRunning()) {
                    animation.stop();
                }
                animation.start();
                return;
        }
    }
}
