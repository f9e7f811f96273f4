/*
 * Stand-in for the photo editor SDK's visibility animator listener (not served; in the tree only as the R8 names
 * com.instabug.chat.annotation.n_2 and androidx.recyclerview.widget.d0_2, in no file): the views are shown when
 * the animation starts and hidden when it ends fully transparent.
 */
package ly.img.android.pesdk.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class SetVisibilityAnimatorListener extends AnimatorListenerAdapter {
    private final View[] views;

    public SetVisibilityAnimatorListener(View... views) {
        this.views = views;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (View view : views) {
            if (view.getAlpha() == 0f) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
