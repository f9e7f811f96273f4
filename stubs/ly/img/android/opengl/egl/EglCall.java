/*
 * Stand-in for the photo editor SDK's merged call class of its GL layers' and decoders' event tables (R8's name, not
 * served, in no file of the tree), with the kinds the build's tables name: 3-4 the audio mixer's (a removed video
 * clears its PCM caches), 5-9 the audio player's (the editor paused, resumed or shut down, the mute switched; its init
 * call), each handed on to its table's static call; 10-11, the colour pipette overlay's (layer/a): a new image rect
 * (or one known when it attaches) places a pipette not yet placed in the middle of the view; 12-17, the focus
 * overlay's (layer/c_2): it takes the view's transformation at once, and a focus change shows its controls (then
 * fading) unless the focus is off and redraws it (layer/b_2's kind 0), on the main thread; 18-25, the frame layer's
 * (layer/d_2): a finished export, a new frame, frame width, aspect or crop draws the frame's picture again (once the
 * layer is set up; its setup draws it), a new opacity or a moved crop redraws it, and the init call does the first
 * when a frame event is among the initial states; 26-29, the overlay
 * layer's (layer/CallRegistry): a finished export or a new backdrop loads the overlay's picture again, a new blend
 * mode or intensity redraws it.
 */
package ly.img.android.opengl.egl;

import ly.img.android.pesdk.backend.decoder.sound.$AudioCompositionPCMData_EventAccessor;
import ly.img.android.pesdk.backend.decoder.sound.$AudioSourcePlayer_EventAccessor;
import ly.img.android.pesdk.backend.layer.ColorPipetteUILayer;
import ly.img.android.pesdk.backend.layer.FocusLayer;
import ly.img.android.pesdk.backend.layer.FrameGlLayer;
import ly.img.android.pesdk.backend.layer.OverlayGlLayer;
import ly.img.android.pesdk.backend.layer.b_2;
import ly.img.android.pesdk.backend.layer.c_2;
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
            case 3:
                $AudioCompositionPCMData_EventAccessor.invokeClearUnusedPcmCache(modelTag, target, async);
                return;
            case 4:
                $AudioCompositionPCMData_EventAccessor.invokeClearOnVideoRemoved(modelTag, target, async);
                return;
            case 5:
                $AudioSourcePlayer_EventAccessor.dispatchAppPause(modelTag, target, async);
                return;
            case 6:
                $AudioSourcePlayer_EventAccessor.dispatchAppResume(modelTag, target, async);
                return;
            case 7:
                $AudioSourcePlayer_EventAccessor.dispatchAppStop(modelTag, target, async);
                return;
            case 8:
                $AudioSourcePlayer_EventAccessor.dispatchMuteChange(modelTag, target, async);
                return;
            case 9:
                $AudioSourcePlayer_EventAccessor.invokeEmptyHandler(modelTag, target, async);
                return;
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
            case 12:
                ((FocusLayer) target).updateShowState(
                        (EditorShowState) ((StateEventManager) modelTag).getState(EditorShowState.class));
                return;
            case 13:
            case 14:
            case 15:
            case 16:
                new b_2((FocusLayer) target, 0).execute();
                return;
            case 17: {
                StateEventManager events = (StateEventManager) modelTag;
                if (events.getInitStates().contains("EditorShowState.TRANSFORMATION")) {
                    ((FocusLayer) target).updateShowState((EditorShowState) events.getState(EditorShowState.class));
                }
                for (Object event : c_2.b.keySet()) {
                    if (events.getInitStates().contains(event)) {
                        new b_2((FocusLayer) target, 0).execute();
                        return;
                    }
                }
                return;
            }
            case 18:
            case 19:
            case 21:
            case 22:
            case 23:
                updateFrame((FrameGlLayer) target);
                return;
            case 20:
            case 24:
                ((FrameGlLayer) target).q();
                return;
            case 25:
                for (Object event : ly.img.android.pesdk.backend.layer.d_2.a.keySet()) {
                    if (((StateEventManager) modelTag).getInitStates().contains(event)) {
                        updateFrame((FrameGlLayer) target);
                        return;
                    }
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
                throw new IllegalStateException("No event call of kind " + kind + " in the build");
        }
    }

    private static void updateFrame(FrameGlLayer layer) {
        if (layer.o) {
            layer.q();
        } else {
            layer.updateFrame();
        }
    }
}
