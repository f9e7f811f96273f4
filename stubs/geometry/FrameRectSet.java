/*
 * Stand-in for the photo editor SDK's rect set of a frame's edge (not served, not in the tree): where the
 * edge's start cap, middle tile and end cap are drawn (unset parts stay null).
 */
package geometry;

import android.graphics.RectF;

public final class FrameRectSet {
    public RectF startRect;
    public RectF midRect;
    public RectF endRect;
}
