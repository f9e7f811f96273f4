/*
 * Stand-in for the photo editor SDK's animator listener that runs a callback once the animation ends
 * (not served, in no file); the title bar drops its old title with it.
 */
package ly.img.android.pesdk.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndCallbackListener extends AnimatorListenerAdapter {
    private final Runnable callback;

    public EndCallbackListener(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.run();
    }
}
