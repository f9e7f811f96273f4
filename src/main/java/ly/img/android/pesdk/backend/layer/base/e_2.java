/*
 * Abstract layer base whose activate and deactivate each request a refresh through q after the
 * base step. r and t are empty hooks for subclasses, with t called by c_2 on rebind, and s
 * receives a render Request.
 */
package ly.img.android.pesdk.backend.layer.base;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class e_2 extends g_2 {
    public c_2 p;
    public boolean n = true;
    public boolean o = true;

    public e_2(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    public void activate() {
        super.activate();
        this.q();
    }

    @Override
    public void deactivate() {
        super.deactivate();
        this.q();
    }

    public void r() {
    }

    public void t() {
    }

    public boolean u() {
        return true;
    }

    @Override
    public final void finalize() {
    }

    public abstract void s(ly.img.android.pesdk.backend.operator.rox.models.Request model);
}
