/*
 * The base for touchable handles: each subclass measures a touch in its local space, and
 * getDistance and isHit turn that into a hit test.
 */
package handles;

import android.graphics.Matrix;

import ly.img.android.pesdk.utils.TransformedVector;

public abstract class TouchableElement extends TransformableElement {
    public boolean active;
    public int zOrder = -1;

    public abstract float distanceTo(TransformedVector touchPoint);

    /**
     * An inactive element returns Float.MAX_VALUE, so it fails isHit; otherwise the local distance
     * is scaled through mapRadius of the inverse transform.
     */
    public final float getDistance(TransformedVector touchPoint) {
        float mapRadius;
        if (this.active) {
            Matrix matrix = getTransformMatrix();
            Matrix inverse = this.tempMatrix;
            matrix.invert(inverse);
            mapRadius = inverse.mapRadius(distanceTo(touchPoint));
        } else {
            mapRadius = Float.MAX_VALUE;
        }
        return mapRadius;
    }

    public boolean isHit(TransformedVector touchPoint) {
        // A touch hits when it lies within 20dp, for example 60 at density 3.
        return this.density * 20.0f >= getDistance(touchPoint);
    }
}
