/*
 * Shows or hides a RecyclerView around an animation by posting a VisibilityRunnable to it. With
 * kind 0, the end of a collapsing animation hides the list; with any other kind, the start of an
 * expanding animation shows it. Cancel and repeat do nothing, but a cancelled Animator still calls
 * onAnimationEnd, so a cancelled collapse still hides the list.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

import android.animation.Animator;

import androidx.recyclerview.widget.RecyclerView;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final boolean expanding;
    public final RecyclerView view;

    public VisibilityAnimatorListener(boolean expanding, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.expanding = expanding;
        this.view = recyclerView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // An expanding animation with kind 0 leaves visibility unchanged when it ends.
                if (!this.expanding) {
                    RecyclerView recyclerView = this.view;
                    // Posting defers the GONE change to the view's message queue instead of
                    // applying it inside the animator callback.
                    recyclerView.post(new VisibilityRunnable(recyclerView, 1));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                return;
            default:
                if (this.expanding) {
                    RecyclerView recyclerView = this.view;
                    // The list is made visible as the expansion begins, so it can be seen while
                    // the animation plays.
                    recyclerView.post(new VisibilityRunnable(recyclerView, 0));
                    return;
                }
                return;
        }
    }
}
