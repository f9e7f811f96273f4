package handles;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import overlay.OverlayElement;

/**
 * An element of a sprite's handles, placed in its parent's space: its pivot (a share of its width and
 * height) sits on its position and it turns about it; sizes are in pixels, scaled from dp by density.
 */
public abstract class TransformableElement extends OverlayElement {
    public final float density = SdkContext.getResources().getDisplayMetrics().density;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float[] pivot = new float[]{0.0f, 0.0f};
    public final float[] position = new float[]{0.0f, 0.0f};
    public final Matrix tempMatrix = new Matrix();
    public final TransformMatrix transformMatrix = TransformMatrix.obtainPermanent();
    public float width;
    public float height;
    public float rotation;
    public boolean visible = true;

    public abstract int getColor();

    public abstract void draw(Canvas canvas);

    public final float[] getPivot() {
        return pivot;
    }

    public final void setPositionX(float x) {
        position[0] = x;
        positionDirty = true;
    }

    public final void setPositionY(float y) {
        position[1] = y;
        positionDirty = true;
    }

    public float getHandleWidth() {
        return width;
    }

    public float getHandleSize() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }

    /** Maps the element's own space (its top left at 0, 0) into its parent's. */
    public final TransformMatrix getTransformMatrix() {
        TransformMatrix matrix = transformMatrix;
        matrix.setTranslate(position[0] - pivot[0] * getHandleWidth(), position[1] - pivot[1] * getHandleSize());
        matrix.postRotate(getRotation(), position[0], position[1]);
        return matrix;
    }

    /** The pooled rectangle the element covers in its parent's space; the caller recycles it. */
    public final MultiRect getBounds() {
        MultiRect bounds = MultiRect.obtain(0.0f, 0.0f, getHandleWidth(), getHandleSize());
        getTransformMatrix().mapRect(bounds);
        return bounds;
    }
}
