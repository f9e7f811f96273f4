/*
 * Stand-in for the photo editor SDK's overlay element (not served, in no file of the tree): an element of a
 * sprite's handles, drawn in the opposite of its overlay's colour when it is inverted (its fill too when its fill
 * is inverted), and its position as its matrix (none: as it is) maps it, mapped anew after the position changes.
 */
package overlay;

import android.graphics.Matrix;

public abstract class OverlayElement {
    public boolean inverted;
    public boolean fillInverted;
    public boolean positionDirty = true;
    public final float[] mappedPosition = new float[]{0.0f, 0.0f};
    public Matrix matrix;
}
