/*
 * Stand-in for the photo editor SDK's merged call class of its GL layers' and decoders' event tables (not served, in
 * no file of the tree), with the kinds the build's tables name: 10-11, the colour pipette overlay's (layer/a): a new
 * image rect (or one known when it attaches) places a pipette not yet placed in the middle of the view; 26-29, the
 * overlay layer's (layer/CallRegistry): a finished export or a new backdrop loads the overlay's picture again, a new
 * blend mode or intensity redraws it.
 */
package ly.img.android.opengl.egl;

import ly.img.android.pesdk.backend.layer.ColorPipetteUILayer;
import ly.img.android.pesdk.backend.layer.OverlayGlLayer;
import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;

public final class EglCall implements f_2 {
    public final int kind;

    public EglCall(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(i_2 modelTag, Object target, boolean async) {
        switch (kind) {
            case 10:
                ((ColorPipetteUILayer) target).initPosition(
                        (EditorShowState) ((StateEventManager) modelTag).getState(EditorShowState.class));
                return;
            case 11:
                if (((StateEventManager) modelTag).getInitStates().contains("EditorShowState.IMAGE_RECT")) {
                    ((ColorPipetteUILayer) target).initPosition(
                            (EditorShowState) ((StateEventManager) modelTag).getState(EditorShowState.class));
                }
                return;
            case 26:
            case 27:
                ((OverlayGlLayer) target).setHasOverlayLoaded(false);
                ((OverlayGlLayer) target).q();
                return;
            case 28:
            case 29:
                ((OverlayGlLayer) target).q();
                return;
            default:
                throw new IllegalStateException("No GL layer call of kind " + kind + " in the build");
        }
    }
}
