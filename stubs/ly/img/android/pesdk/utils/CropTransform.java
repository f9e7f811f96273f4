/*
 * Stand-in for the photo editor SDK's crop transform (not served, not in the tree): the move of a touch gesture,
 * as TouchEvent gives it: the first pointer's move, and the pointers' centre's move and spread.
 */
package ly.img.android.pesdk.utils;

public final class CropTransform {
    public float xDiff;
    public float yDiff;
    public float translateX;
    public float translateY;
    public float scale = 1f;

    public void recycle() {
    }
}
