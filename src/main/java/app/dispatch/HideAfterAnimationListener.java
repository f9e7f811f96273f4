/*
 * Animator listener that makes its view invisible when an animation ends, leaving the other
 * callbacks empty.
 */
package app.dispatch;

import android.animation.Animator;
import android.view.View;

public final class HideAfterAnimationListener implements Animator.AnimatorListener {
    public final View view;

    public HideAfterAnimationListener(View view) {
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // INVISIBLE keeps the view's layout space; since Animator.cancel also triggers
        // onAnimationEnd, a cancelled animation hides the view too.
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
