package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Layer with a screen-sized rectangle and a copy of the editor transform; d is true from
 * construction.
 */
public abstract class i_2 extends LayerBase {
    public final ly.img.android.pesdk.backend.model.chunk.i_2 h;
    public final Rect i;

    public i_2(StateHandler stateHandler) {
        super(stateHandler);
        this.h = ly.img.android.pesdk.backend.model.chunk.i_2.g();
        this.i = new Rect();
        this.d = true;
    }

    @Override
    public final void e(int i, int i2) {
        // Rect always starts at the origin, spanning the given width and height.
        this.i.set(0, 0, i, i2);
    }

    @Override
    public void h() {
        this.g = false;
        this.m();
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    /**
     * Copies the editor matrix, recycles the source, then calls m() so the new transform takes
     * effect.
     */
    public void n(EditorShowState editorShowState) {
        ly.img.android.pesdk.backend.model.chunk.i_2 matrix = editorShowState.m();
        this.h.set(matrix);
        matrix.recycle();
        this.m();
    }
}
