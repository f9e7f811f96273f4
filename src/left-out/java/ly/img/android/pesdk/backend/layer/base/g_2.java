package ly.img.android.pesdk.backend.layer.base;

import java.util.ArrayList;

import com.symero.planyourgramScheduler.screens.dialogs.migration.DelayedUpdate;
import kotlin.Lazy;
import kotlin.LazyKt;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.e1_2;
import ly.img.android.pesdk.utils.l0;

/**
 * Base for GL layers with coalesced redraw requests.
 */
public abstract class g_2 extends LayerBase {
    public volatile boolean k;
    /**
     * Holds a copy; p() overwrites it in place rather than replacing it.
     */
    public ly.img.android.pesdk.backend.model.chunk.i_2 h = k().m();
    public final Lazy i = LazyKt.lazy(new GlLayerBase$isHeadlessRenderer$2(this));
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
        ly.img.android.pesdk.backend.model.chunk.i_2 matrix = editorShowState.m();
        this.h.set(matrix);
        // The matrix from m() is copied into h, then recycled, so it must not be kept.
        matrix.recycle();
    }

    /**
     * While j is false a redraw is already pending; further calls only set k instead of
     * dispatching again.
     */
    public void q() {
        if (!this.j) {
            this.k = true;
            return;
        }
        this.j = false;
        // Runs m() before the preview-dirty event when d is set.
        if (this.d) {
            m();
        }
        k().dispatchEvent("EditorShowState.PREVIEW_DIRTY", false);
        l0 mainThread = ThreadUtils.Companion;
        DelayedUpdate delayedUpdate = this.l;
        mainThread.getClass();
        // Posted to the main thread; j is false until that update runs.
        l0.c(delayedUpdate);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean i(e1_2 touchEvent) {
        return false;
    }

    public abstract boolean n();
}
