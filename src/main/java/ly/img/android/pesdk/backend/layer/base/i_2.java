/*
 * Abstract UI-drawing layer that keeps its own permanent copy of the image matrix in h and its
 * view size in i. It invalidates the overlay when the show state updates or when the layer
 * deactivates.
 */
package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;

import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class i_2 extends LayerBase {
    public final TransformMatrix h;
    public final Rect i;

    public i_2(StateHandler stateHandler) {
        super(stateHandler);
        this.h = TransformMatrix.obtainPermanent();
        this.i = new Rect();
        this.setWillDrawUi(true);
    }

    @Override
    public final void setSize(int width, int height) {
        // The rect always starts at the origin, so its right and bottom equal width and height.
        this.i.set(0, 0, width, height);
    }

    @Override
    public void deactivate() {
        this.setPaused(false);
        this.invalidateOverlay();
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    public void updateShowState(EditorShowState editorShowState) {
        TransformMatrix matrix = editorShowState.obtainImageMatrix();
        this.h.set(matrix);
        matrix.recycle();
        this.invalidateOverlay();
    }
}
