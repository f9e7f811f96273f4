package handles;

import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * A group of handles around a sprite: sized to the sprite plus its extra room (never below its minimum),
 * it lays its children out in its own space and draws the visible ones, the lower z-order first.
 */
public class BaseLayer extends TransformableElement {
    public final ArrayList<TransformableElement> children = new ArrayList<>();
    public float minWidth;
    public float minHeight;
    public float padding;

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
        for (TransformableElement child : ordered) {
            if (child.visible) {
                int saved = canvas.save();
                canvas.concat(child.getTransformMatrix());
                child.draw(canvas);
                canvas.restoreToCount(saved);
            }
        }
    }

    private static int zOrder(TransformableElement element) {
        return element instanceof TouchableElement ? ((TouchableElement) element).zOrder : -1;
    }
}
