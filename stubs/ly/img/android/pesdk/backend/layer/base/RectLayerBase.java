/*
 * Stand-in for the photo editor SDK's base of the overlay layers drawn on the Canvas (not served, not in the tree):
 * a layer with its view's bounds, the view's transformation of the image (taken from the show state), whether its
 * tool is open (paused), the density its UI is drawn at (uiDensity), and the hooks the crop overlay fills (an overlay is not editable unless it says so).
 */
package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;

import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.TouchEvent;

public abstract class RectLayerBase extends LayerBase {
    protected final StateHandler stateHandler;
    protected final float density;
    protected final float uiDensity;
    protected boolean paused;
    /** The image's transformation in the view. */
    protected final TransformMatrix chunk = TransformMatrix.obtainPermanent();
    /** The view's bounds. */
    protected final Rect bounds = new Rect();

    public RectLayerBase(StateHandler stateHandler) {
        super(stateHandler);
        this.stateHandler = stateHandler;
        this.density = getDensity();
        this.uiDensity = density;
    }

    public abstract boolean isTouchable(TouchEvent touchEvent);

    public abstract void computeBounds(Rect bounds);

    public boolean isEditable() {
        return false;
    }

    public abstract void handleTouch(TouchEvent touchEvent);

    /** Takes the view's transformation of the image from the show state. */
    public void updateShowState(EditorShowState editorShowState) {
        TransformMatrix matrix = editorShowState.obtainImageMatrix();
        chunk.set(matrix);
        matrix.recycle();
    }

    @Override
    public void setSize(int width, int height) {
        bounds.set(0, 0, width, height);
    }

    @Override
    public void activate() {
        super.activate();
        paused = true;
    }

    @Override
    public void deactivate() {
        super.deactivate();
        paused = false;
    }
}
