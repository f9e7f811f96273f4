/*
 * Layer base that throttles refresh requests and tracks the image's transform matrix. q schedules
 * one DelayedUpdate on the main thread and then only records further calls in k until j turns true
 * again. p copies the current image matrix into h.
 */
package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;

import java.util.ArrayList;

import com.symero.planyourgramScheduler.screens.dialogs.migration.DelayedUpdate;
import kotlin.Lazy;
import kotlin.LazyKt;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TouchEvent;

public abstract class g_2 extends LayerBase {
    /**
     * Set when q is called while j is false; nothing in this class clears it.
     */
    public volatile boolean k;
    public TransformMatrix h = getEditorShowState().obtainImageMatrix();
    /** Whether the layer renders headless: its handler is bound to no activity (an export in the background). */
    public final Lazy i = LazyKt.lazy(() -> !(getStateHandler().getContext() instanceof android.app.Activity));
    /**
     * True while no refresh is scheduled; q clears it, and nothing in this class sets it back to
     * true.
     */
    public volatile boolean j = true;
    public final DelayedUpdate l = new DelayedUpdate(this, 3);
    public final ArrayList m = new ArrayList();

    public g_2(StateHandler stateHandler) {
        super(stateHandler);
    }

    public final boolean o() {
        return ((Boolean) this.i.getValue()).booleanValue();
    }

    public void p(EditorShowState editorShowState) {
        // The obtained matrix is temporary: its values are copied into h before it is recycled, so
        // h never shares it.
        TransformMatrix matrix = editorShowState.obtainImageMatrix();
        this.h.set(matrix);
        matrix.recycle();
    }

    public void q() {
        if (!this.j) {
            this.k = true;
            return;
        }
        this.j = false;
        if (getWillDrawUi()) {
            invalidateOverlay();
        }
        // The preview is marked dirty on every scheduled refresh, whether or not the overlay is
        // redrawn.
        getEditorShowState().dispatchEvent("EditorShowState.PREVIEW_DIRTY", false);
        DelayedUpdate delayedUpdate = this.l;
        ThreadUtils.runOnMain(delayedUpdate);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    public boolean isTouchable(TouchEvent touchEvent) {
        return false;
    }

    /** Whether the layer is left out while the image is transformed. */
    public abstract boolean isEditable();

    /** The image's rect in the view. */
    public abstract void computeBounds(Rect rect);

    public abstract void handleTouch(TouchEvent touchEvent);

    public abstract boolean n();
}
