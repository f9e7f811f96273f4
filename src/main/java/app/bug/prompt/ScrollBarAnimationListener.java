/*
 * Animation listener that hides a list's vertical scroll bar while an animation runs and shows it
 * again when the animation ends. Both kind values take identical paths, so kind has no effect on
 * behaviour.
 */
package app.bug.prompt;

import android.view.animation.Animation;
import android.widget.ListView;

public final class ScrollBarAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final ListView listView;

    public ScrollBarAnimationListener(ListView listView, int kind) {
        this.kind = kind;
        this.listView = listView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                // Re-enabling is unconditional, so the bar is shown at the end even if it was
                // already disabled before the animation began.
                this.listView.setVerticalScrollBarEnabled(true);
                return;
            default:
                this.listView.setVerticalScrollBarEnabled(true);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                this.listView.setVerticalScrollBarEnabled(false);
                return;
            default:
                this.listView.setVerticalScrollBarEnabled(false);
                return;
        }
    }
}
