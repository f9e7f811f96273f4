/*
 * Holds an UpdateListenerSource as a ValueAnimator update listener in a final field.
 */
package app.animation2;

import android.animation.ValueAnimator;

import listeners.UpdateListenerSource;

public final class ListenerWrapper {
    public final ValueAnimator.AnimatorUpdateListener listener;

    public ListenerWrapper(UpdateListenerSource listener) {
        this.listener = listener;
    }
}
