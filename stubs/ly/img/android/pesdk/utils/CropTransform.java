/*
 * Stand-in for the photo editor SDK's crop transform (not served, not in the tree): the move of a touch gesture,
 * as TouchEvent gives it.
 */
package ly.img.android.pesdk.utils;

public final class CropTransform {
    public float xDiff;
    public float yDiff;

    public void recycle() {
    }
}
