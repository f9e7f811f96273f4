/*
 * Keeps a callback, a dragging flag, the down-point coordinates and the platform touch slop for
 * one Context.
 */
package app.touch;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TouchSlopTracker {
    public final Function1 callback;
    public boolean dragging;
    public float downX;
    public float downY;
    public final int touchSlop;

    public TouchSlopTracker(Context context, Function1 callback) {
        this.callback = callback;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        Intrinsics.checkNotNullExpressionValue(viewConfiguration, "ViewConfiguration.get(context)");
        // Scaled touch slop is the distance in pixels, adjusted for screen density, that a touch
        // may move before it counts as a scroll.
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }
}
