package app.sensor;

import android.graphics.Rect;
import android.view.View;

import ly.img.android.pesdk.backend.model.chunk.RectPool;

/**
 * The team approval message's partial-bind payload (ApprovalMessageDiffCallback): its author's name changed.
 * Merged into it, the text tool's view geometry: the window's visible area, a view's top on the screen.
 */
public enum ApprovalMessagePayloads {
    REBIND;

    /** The part of the window the root view shows in that no keyboard or bar covers, in a pooled rect (recycle it). */
    public static Rect getViewRect(View rootView) {
        Rect rect = RectPool.obtain();
        rootView.getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    /** The view's top on the screen. */
    public static float getViewTop(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }
}
