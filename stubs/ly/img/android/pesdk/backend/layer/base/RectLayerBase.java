/*
 * Stand-in for the photo editor SDK's base of the overlay layers drawn on the Canvas (not served, not in the tree), on
 * the tree's layer/base/i_2 (the view's bounds and its transformation of the image): the state handler, whether its
 * tool is open (paused), the density its UI is drawn at (uiDensity), and the hooks the crop overlay fills (an overlay
 * is not editable unless it says so).
 */
package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;

import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.TouchEvent;

public abstract class RectLayerBase extends i_2 {
    protected final StateHandler stateHandler;
    protected final float density;
    protected final float uiDensity;
    protected boolean paused;
    /** The image's transformation in the view. */
    protected final TransformMatrix chunk = h;
    /** The view's bounds. */
    protected final Rect bounds = i;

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
