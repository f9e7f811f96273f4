/*
 * Stand-in for the photo editor SDK's transform overlay (not served, not in the tree): only its sides, with which
 * the crop overlay keeps a dragged corner inside the image. points holds the corner (0, 1) and a second corner
 * (2, 3); a side moves the first along the line from the second until it lies on the side.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Rect;

public class TransformUILayer {
    public enum SIDE {
        LEFT, TOP, RIGHT, BOTTOM;

        private boolean horizontal() {
            return this == LEFT || this == RIGHT;
        }

        private float limit(Rect bounds) {
            switch (this) {
                case LEFT:
                    return bounds.left;
                case TOP:
                    return bounds.top;
                case RIGHT:
                    return bounds.right;
                default:
                    return bounds.bottom;
            }
        }

        public boolean isOverLimit(float[] points, Rect bounds) {
            float value = horizontal() ? points[0] : points[1];
            return this == LEFT || this == TOP ? value < limit(bounds) : value > limit(bounds);
        }

        public void setLimit(float[] points, Rect bounds) {
            int axis = horizontal() ? 0 : 1;
            float part = (limit(bounds) - points[2 + axis]) / (points[axis] - points[2 + axis]);
            points[0] = points[2] + (points[0] - points[2]) * part;
            points[1] = points[3] + (points[1] - points[3]) * part;
        }
    }
}
