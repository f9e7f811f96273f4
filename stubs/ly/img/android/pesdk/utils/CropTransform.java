/*
 * Stand-in for the photo editor SDK's crop transform (not served, not in the tree): the move of a touch gesture,
 * as TouchEvent gives it: the first pointer's move, and the pointers' centre's move and spread; the turn (degrees) and
 * change of distance of the first two pointers, or of the one pointer about its gesture's pivot, and that pointer's
 * start (x1, y1) and position now (x2, y2), and their distance now (distance). Recycled in a chain, it passes the
 * chain on.
 */
package ly.img.android.pesdk.utils;

import ly.img.android.pesdk.backend.model.chunk.Recyclable;

public final class CropTransform implements Recyclable {
    public float xDiff;
    public float yDiff;
    public float translateX;
    public float translateY;
    public float scale = 1f;
    public float rotation;
    public float size;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float distance;
    private Recyclable alsoRecyclable;

    @Override
    public Recyclable getAlsoRecyclable() {
        return alsoRecyclable;
    }

    @Override
    public void setAlsoRecyclable(Recyclable alsoRecyclable) {
        this.alsoRecyclable = alsoRecyclable;
    }

    @Override
    public void onRecycle() {
    }

    @Override
    public void recycle() {
        Recyclable next = alsoRecyclable;
        alsoRecyclable = null;
        if (next != null) {
            next.recycle();
        }
    }
}
