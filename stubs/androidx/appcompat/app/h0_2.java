/*
 * Stand-in for androidx.appcompat.app.h0_2, R8's merged name (no real library has it) of the bug-report SDK's base
 * presenter, which the copy's presenters (prompt dialog, repro steps, thank-you, proactive prompt ...) extend: it
 * holds its view weakly, so a presenter kept across a configuration change does not keep the old screen.
 */
package androidx.appcompat.app;

import java.lang.ref.WeakReference;

import ui.base.BaseCallbacks;
import ui.base.BaseListener;

public class h0_2 implements BaseCallbacks {
    /** The presenter's view, held weakly; the copy's presenters read it as {@code (WeakReference) b_4}. */
    public final WeakReference<BaseListener> b_4;

    public h0_2(BaseListener view) {
        this.b_4 = new WeakReference<>(view);
    }
}
