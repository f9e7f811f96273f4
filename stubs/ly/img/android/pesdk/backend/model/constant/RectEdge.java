/*
 * Stand-in for the photo editor SDK's RectEdge (not served, not in the tree): the corners and edge
 * middles of a rect, with the members its callers use.
 */
package ly.img.android.pesdk.backend.model.constant;

import android.graphics.RectF;

public enum RectEdge {
    TOP_LEFT, TOP, TOP_RIGHT, RIGHT, BOTTOM_RIGHT, BOTTOM, BOTTOM_LEFT, LEFT;

    /** The four corners, which the crop overlay lets the user drag. */
    public static final RectEdge[] EDGES = {TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT};

    public RectEdge opposite() {
        return values()[(ordinal() + 4) % 8];
    }

    public float getPosX(RectF rect) {
        switch (this) {
            case TOP_LEFT:
            case LEFT:
            case BOTTOM_LEFT:
                return rect.left;
            case TOP_RIGHT:
            case RIGHT:
            case BOTTOM_RIGHT:
                return rect.right;
            default:
                return rect.centerX();
        }
    }

    public float getPosY(RectF rect) {
        switch (this) {
            case TOP_LEFT:
            case TOP:
            case TOP_RIGHT:
                return rect.top;
            case BOTTOM_LEFT:
            case BOTTOM:
            case BOTTOM_RIGHT:
                return rect.bottom;
            default:
                return rect.centerY();
        }
    }

    public float[] getPos(RectF rect) {
        return new float[]{getPosX(rect), getPosY(rect)};
    }

    /** The corner beside this one on the same horizontal side. */
    public RectEdge horizontalNeighborEdge() {
        switch (this) {
            case TOP_LEFT:
                return TOP_RIGHT;
            case TOP_RIGHT:
                return TOP_LEFT;
            case BOTTOM_RIGHT:
                return BOTTOM_LEFT;
            case BOTTOM_LEFT:
                return BOTTOM_RIGHT;
            default:
                return this;
        }
    }

    /** The corner beside this one on the same vertical side. */
    public RectEdge verticalNeighborEdge() {
        switch (this) {
            case TOP_LEFT:
                return BOTTOM_LEFT;
            case BOTTOM_LEFT:
                return TOP_LEFT;
            case TOP_RIGHT:
                return BOTTOM_RIGHT;
            case BOTTOM_RIGHT:
                return TOP_RIGHT;
            default:
                return this;
        }
    }
}
