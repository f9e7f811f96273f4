/*
 * Stand-in for the photo editor SDK's merged main-thread runnable of its layers and panels (not served, not in
 * the tree), with the one kind the build calls: 14, a picked image added as a personal sticker, after which the
 * tool panel that asked for it is refreshed so that its lists show the new sticker.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.utils.MainThreadRunnable;

public final class StateCallbackRunnable extends MainThreadRunnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public StateCallbackRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 14) {
            ((AbstractToolPanel) target).refresh();
        } else {
            throw new IllegalStateException("No layer callback of kind " + kind + " in the build");
        }
    }
}
