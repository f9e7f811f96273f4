package handles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.utils.TransformedVector;

/**
 * A group of handles around a sprite: sized to the sprite plus its extra room (never below its minimum),
 * it lays its children out in its own space and draws the visible ones, the lower z-order first, placed by its
 * transformation onto the screen; its inverted children are drawn in the opposite of its colour, if it has one.
 * A touch finds the nearest active child within reach.
 */
public class BaseLayer extends TransformableElement {
    public final ArrayList<TransformableElement> children = new ArrayList<>();
    public float minWidth;
    public float minHeight;
    public float padding;
    /** Maps the layer's parent space onto the screen. */
    public final TransformMatrix transformation = TransformMatrix.obtainPermanent();
    private Integer overlayColor;

    public void setTransform(TransformMatrix transformation) {
        if (transformation == null) {
            this.transformation.reset();
        } else {
            this.transformation.set(transformation);
        }
    }

    public TransformMatrix getTransform() {
        return transformation;
    }

    public void setColor(int color) {
        overlayColor = color;
    }

    public void clearColor() {
        overlayColor = null;
    }

    /** The nearest active child within reach of the screen point (x, y), or null. */
    public TouchableElement findTouchable(float[] screenPoint) {
        Matrix toScreen = new Matrix(getTransformMatrix());
        toScreen.postConcat(transformation);
        Matrix toLocal = new Matrix();
        toScreen.invert(toLocal);
        float[] local = {screenPoint[0], screenPoint[1]};
        toLocal.mapPoints(local);
        TransformedVector point = TransformedVector.POOL.obtain();
        TransformedVector.setTransformationUnit(point, null);
        TransformedVector.setPositionKeepingRotation(point, local[0], local[1]);
        TouchableElement nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (TransformableElement child : children) {
            if (child instanceof TouchableElement && ((TouchableElement) child).isHit(point)) {
                float distance = ((TouchableElement) child).getDistance(point);
                if (distance < nearestDistance) {
                    nearest = (TouchableElement) child;
                    nearestDistance = distance;
                }
            }
        }
        point.recycle();
        return nearest;
    }

    public float getExtraWidth() {
        return 0.0f;
    }

    public float getExtraHeight() {
        return 0.0f;
    }

    public void layout(float width, float height) {
    }

    public void setSize(float width, float height) {
        this.width = Math.max(width + getExtraWidth(), minWidth);
        this.height = Math.max(height + getExtraHeight(), minHeight);
        layout(this.width, this.height);
    }

    @Override
    public int getColor() {
        return paint.getColor();
    }

    @Override
    public void draw(Canvas canvas) {
        ArrayList<TransformableElement> ordered = new ArrayList<>(children);
        ordered.sort((a, b) -> Integer.compare(zOrder(a), zOrder(b)));
        int layerSaved = canvas.save();
        canvas.concat(transformation);
        canvas.concat(getTransformMatrix());
        for (TransformableElement child : ordered) {
            if (child.visible) {
                int saved = canvas.save();
                canvas.concat(child.getTransformMatrix());
                int ownColor = child.paint.getColor();
                if (overlayColor != null && child.inverted) {
                    int opposite = Color.argb(Color.alpha(ownColor), 255 - Color.red(overlayColor),
                            255 - Color.green(overlayColor), 255 - Color.blue(overlayColor));
                    child.paint.setColor(opposite);
                    if (child.fillInverted) {
                        child.paint.setColorFilter(new PorterDuffColorFilter(opposite, PorterDuff.Mode.SRC_IN));
                    }
                }
                child.draw(canvas);
                child.paint.setColor(ownColor);
                child.paint.setColorFilter(null);
                canvas.restoreToCount(saved);
            }
        }
        canvas.restoreToCount(layerSaved);
    }

    private static int zOrder(TransformableElement element) {
        return element instanceof TouchableElement ? ((TouchableElement) element).zOrder : -1;
    }
}
