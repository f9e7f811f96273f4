/*
 * Stand-in for the photo editor SDK's merged main-thread runnable of its layers and panels (not served, not in
 * the tree), with the kinds the build calls: 4, a GL layer takes the view's new transformation of the image (its
 * payload the layer's event manager); 5, the show state applies the crop again after a flip or rotation (its payload
 * the show state's event manager); 14, a picked image added as a personal sticker, after which the tool panel
 * that asked for it is refreshed so that its lists show the new sticker.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.layer.base.g_2;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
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
        if (kind == 4) {
            ((g_2) target).p((EditorShowState) ((StateEventManager) payload).getState(EditorShowState.class));
        } else if (kind == 5) {
            ((EditorShowState) target).applyCropFromSettings(
                    (TransformSettings) ((StateEventManager) payload).getState(TransformSettings.class));
        } else if (kind == 14) {
            ((AbstractToolPanel) target).refresh();
        } else {
            throw new IllegalStateException("No layer callback of kind " + kind + " in the build");
        }
    }
}
