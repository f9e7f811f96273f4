/*
 * Routes state-change callbacks from a StateEventManager to one target object, and the
 * constructor's case index fixes both the target's type and how it reacts. Each call to a casts
 * stateModel to StateEventManager and stateProvider to the type its branch expects. The branch
 * then either applies the current state unconditionally or first checks getInitStates() for named
 * events such as EditorShowState.TRANSFORMATION or TransformSettings.ASPECT. Several target types
 * have one index that pushes state directly and another that filters by event, often posting a
 * StateCallbackRunnable or l_2 to the main thread through ThreadUtils. An instance holds nothing
 * but its final index.
 */
package ly.img.android.pesdk.backend.layer;

import java.util.HashSet;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.layer.base.RectLayerBase;
import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorShowStateTrigger;
import ly.img.android.pesdk.backend.model.state.EditorStateHandlers;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.FrameStateHandlers;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Dispatches state change callbacks to layers and settings; the case index selects the handler.
 */
public final class LayerStateHandler implements f_2 {
    /**
     * Chooses the branch in a: indices 0 through 28 each have their own case, and every other
     * value, 29 included, falls to the default FrameSettings branch.
     */
    public final int caseIndex;

    /**
     * The index is stored without a range check, so a mismatch between the index and the provider
     * type only shows up later, as a ClassCastException inside a.
     */
    public LayerStateHandler(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Each branch ends in its own return, so one call handles exactly one target. Wherever a
     * branch reads stateModel it casts it to StateEventManager, and a provider of the wrong type
     * for the index throws at its cast.
     */
    @Override
    public final void a(i_2 stateModel, Object stateProvider, boolean initEvent) {
        switch (this.caseIndex) {
            case 0:
                {
                    // The loaded flag is reset before q() is called, so q() runs after the reset;
                    // case 1 repeats this two-step sequence for revert, backdrop and export
                    // events.
                    OverlayGlLayer overlayGlLayer = (OverlayGlLayer) stateProvider;
                    overlayGlLayer.setHasOverlayLoaded(false);
                    overlayGlLayer.q();
                    return;
                }
            case 1:
                {
                    OverlayGlLayer overlayGlLayer = (OverlayGlLayer) stateProvider;
                    StateEventManager stateEvent = (StateEventManager) stateModel;
                    // Intensity or blend-mode changes call q() without touching the loaded flag;
                    // only revert, backdrop or export completion reset it. A set holding events of
                    // both kinds makes q() run twice, once per check.
                    boolean blendModeOrIntensityUpdated = stateEvent.getInitStates().contains("OverlaySettings.INTENSITY");
                    HashSet changedEvents = stateEvent.getInitStates();
                    if (blendModeOrIntensityUpdated || changedEvents.contains("OverlaySettings.BLEND_MODE")) {
                        overlayGlLayer.q();
                    }
                    if (changedEvents.contains("OverlaySettings.STATE_REVERTED") || changedEvents.contains("OverlaySettings.BACKDROP")
                            || changedEvents.contains("EditorSaveState.EXPORT_DONE")) {
                        overlayGlLayer.setHasOverlayLoaded(false);
                        overlayGlLayer.q();
                    }
                    return;
                }
            case 2:
                {
                    TreeMap calls = h_2.a;
                    PaintGlLayer paintChunkLayer = (PaintGlLayer) stateProvider;
                    // The boolean from removeUnfinishedChunk gates the notification, so
                    // onPaintingChanged runs only when it returns true and is handed the same v()
                    // result.
                    if (paintChunkLayer.v().removeUnfinishedChunk()) {
                        paintChunkLayer.onPaintingChanged(paintChunkLayer.v());
                    }
                    return;
                }
            case 3:
                {
                    // Sets X on every call, whereas case 5 sets the same field only when
                    // LoadState.SOURCE_INFO is among the changed events.
                    TreeMap calls = h_2.a;
                    ((PaintGlLayer) stateProvider).X = true;
                    return;
                }
            case 4:
                {
                    // Passes the show state straight to p() on the calling thread; case 5 is the
                    // filtered counterpart that posts it to the main thread instead.
                    TreeMap calls = h_2.a;
                    ((PaintGlLayer) stateProvider)
                            .p((EditorShowState) ((StateEventManager) stateModel)
                            .getState(EditorShowState.class));
                    return;
                }
            case 5:
                {
                    TreeMap calls = h_2.a;
                    PaintGlLayer paintChunkLayer = (PaintGlLayer) stateProvider;
                    StateEventManager stateEvent = (StateEventManager) stateModel;
                    // Transformation updates are posted to the main thread rather than applied
                    // here; the runnable's kind 4 hands the GL layer the show state.
                    if (stateEvent.getInitStates().contains("EditorShowState.TRANSFORMATION")) {
                        ThreadUtils.runOnMainThread(new StateCallbackRunnable(4, paintChunkLayer, stateEvent));
                    }
                    HashSet changedEvents = stateEvent.getInitStates();
                    // Because && short-circuits, removeUnfinishedChunk is called only when the
                    // cancel event is present, and onPaintingChanged only when that call then
                    // returns true.
                    if (changedEvents.contains("EditorShowState.CANCELED_LAYER_EVENT") && paintChunkLayer.v().removeUnfinishedChunk()) {
                        paintChunkLayer.onPaintingChanged(paintChunkLayer.v());
                    }
                    // The three checks in this case are independent, so one event set can post the
                    // runnable, remove the chunk and set X in the same call.
                    if (changedEvents.contains("LoadState.SOURCE_INFO")) {
                        paintChunkLayer.X = true;
                    }
                    return;
                }
            case 6:
                {
                    // StickerRenderer has no flip handling; case 6 pushes the show state at once,
                    // while case 7 posts it only for transformation events.
                    TreeMap calls = ly.img.android.pesdk.backend.layer.i_2.b;
                    ((StickerRenderer) stateProvider)
                            .p((EditorShowState) ((StateEventManager) stateModel)
                            .getState(EditorShowState.class));
                    return;
                }
            case 7:
                {
                    TreeMap calls = ly.img.android.pesdk.backend.layer.i_2.b;
                    StickerRenderer stickerRenderer = (StickerRenderer) stateProvider;
                    StateEventManager stateEvent = (StateEventManager) stateModel;
                    // Same main-thread post as the paint layer in case 5, but no other event in
                    // the set is examined for stickers.
                    if (stateEvent.getInitStates().contains("EditorShowState.TRANSFORMATION")) {
                        ThreadUtils.runOnMainThread(new StateCallbackRunnable(4, stickerRenderer, stateEvent));
                    }
                    return;
                }
            case 8:
                {
                    TreeMap calls = j_2.a;
                    TextDesignStickerLayer textGlLayer = (TextDesignStickerLayer) stateProvider;
                    // The flip is read from TransformSettings whatever events changed. With flip
                    // true and the settings not flipped, flipHorizontal runs once; a second
                    // dispatch then finds both true and does nothing.
                    boolean flip = ((TransformSettings) ((StateEventManager) stateModel)
                            .getState(TransformSettings.class)).isHorizontalFlipped();
                    SpriteLayerSettings settings = textGlLayer.settings;
                    // flipHorizontal inverts the current state, so it is called only when
                    // the layer disagrees with the transform settings. Calling it unconditionally
                    // would undo an already matching flip.
                    if (flip != settings.isHorizontalFlipped()) {
                        settings.flipHorizontal();
                    }
                    return;
                }
            case 9:
                {
                    TreeMap calls = j_2.a;
                    ((TextDesignStickerLayer) stateProvider)
                            .p((EditorShowState) ((StateEventManager) stateModel)
                            .getState(EditorShowState.class));
                    return;
                }
            case 10:
                {
                    TreeMap calls = j_2.a;
                    TextDesignStickerLayer textGlLayer = (TextDesignStickerLayer) stateProvider;
                    StateEventManager stateEvent = (StateEventManager) stateModel;
                    if (stateEvent.getInitStates().contains("EditorShowState.TRANSFORMATION")) {
                        ThreadUtils.runOnMainThread(new StateCallbackRunnable(4, textGlLayer, stateEvent));
                    }
                    // Here the flip is synced only when TransformSettings.HORIZONTAL_FLIP is in
                    // the set, unlike case 8, which syncs on every call; both checks can fire in
                    // one call.
                    if (stateEvent.getInitStates().contains("TransformSettings.HORIZONTAL_FLIP")) {
                        boolean flip = ((TransformSettings) stateEvent.getState(TransformSettings.class))
                                .isHorizontalFlipped();
                        SpriteLayerSettings settings = textGlLayer.settings;
                        if (flip != settings.isHorizontalFlipped()) {
                            settings.flipHorizontal();
                        }
                    }
                    return;
                }
            case 11:
                {
                    // Cases 11 to 13 mirror cases 8 to 10 for TextGlLayer, taking its
                    // SpriteLayerSettings from field q instead of settings.
                    TreeMap calls = k_2.a;
                    TextGlLayer textLayer = (TextGlLayer) stateProvider;
                    boolean flip = ((TransformSettings) ((StateEventManager) stateModel)
                            .getState(TransformSettings.class)).isHorizontalFlipped();
                    SpriteLayerSettings settings = textLayer.q;
                    // This has the same compare-before-toggle rule as the text design layer,
                    // applied to its settings.
                    if (flip != settings.isHorizontalFlipped()) {
                        settings.flipHorizontal();
                    }
                    return;
                }
            case 12:
                {
                    TreeMap calls = k_2.a;
                    ((TextGlLayer) stateProvider)
                            .p((EditorShowState) ((StateEventManager) stateModel)
                            .getState(EditorShowState.class));
                    return;
                }
            case 13:
                {
                    TreeMap calls = k_2.a;
                    TextGlLayer textLayer = (TextGlLayer) stateProvider;
                    StateEventManager stateEvent = (StateEventManager) stateModel;
                    if (stateEvent.getInitStates().contains("EditorShowState.TRANSFORMATION")) {
                        ThreadUtils.runOnMainThread(new StateCallbackRunnable(4, textLayer, stateEvent));
                    }
                    // As in case 10, the transformation post and the flip sync are checked
                    // separately, so one set holding both events triggers both.
                    if (stateEvent.getInitStates().contains("TransformSettings.HORIZONTAL_FLIP")) {
                        boolean flip = ((TransformSettings) stateEvent.getState(TransformSettings.class))
                                .isHorizontalFlipped();
                        SpriteLayerSettings settings = textLayer.q;
                        if (flip != settings.isHorizontalFlipped()) {
                            settings.flipHorizontal();
                        }
                    }
                    return;
                }
            case 14:
                {
                    // The crop overlay receives the show state synchronously through
                    // updateShowState; no main-thread post is involved.
                    TreeMap calls = m_2.a;
                    ((CropOverlayLayer) stateProvider)
                            .updateShowState((EditorShowState) ((StateEventManager) stateModel)
                            .getState(EditorShowState.class));
                    return;
                }
            case 15:
                {
                    TreeMap calls = m_2.a;
                    CropOverlayLayer cropOverlay = (CropOverlayLayer) stateProvider;
                    boolean keepAspect;
                    // The assignment to keepAspect runs only when enabled is false, because &&
                    // short-circuits. With enabled false and keepAspect true,
                    // applyCropToState(true, true) runs and enabled stays false. In every other
                    // case enabled is forced to false and applyCropToState(keepAspect, false)
                    // runs; for example, enabled true and keepAspect true gives (true, false).
                    if (!cropOverlay.enabled && (keepAspect = cropOverlay.keepAspect)) {
                        cropOverlay.applyCropToState(keepAspect, true);
                    } else {
                        cropOverlay.enabled = false;
                        cropOverlay.applyCropToState(cropOverlay.keepAspect, false);
                    }
                    // invalidateOverlay follows either branch, so the overlay is invalidated only
                    // after the crop has been applied to the state.
                    cropOverlay.invalidateOverlay();
                    return;
                }
            case 16:
                {
                    // Only invalidates the overlay; neither stateModel nor any state it holds is
                    // read.
                    TreeMap calls = m_2.a;
                    ((CropOverlayLayer) stateProvider).invalidateOverlay();
                    return;
                }
            case 17:
                {
                    TreeMap calls = m_2.a;
                    CropOverlayLayer cropOverlay = (CropOverlayLayer) stateProvider;
                    StateEventManager stateEvent = (StateEventManager) stateModel;
                    // Unlike the layers in cases 5, 7, 10, 13 and 19, the crop overlay applies
                    // transformation changes synchronously on the dispatching thread.
                    if (stateEvent.getInitStates().contains("EditorShowState.TRANSFORMATION")) {
                        cropOverlay.updateShowState((EditorShowState) stateEvent.getState(EditorShowState.class));
                    }
                    HashSet changedEvents = stateEvent.getInitStates();
                    // Aspect and rotation each post their own runnable, the aspect's and the
                    // rotation's main-thread call. When both change, two runnables are queued in
                    // that order.
                    if (changedEvents.contains("TransformSettings.ASPECT")) {
                        ThreadUtils.runOnMainThread(new l_2(cropOverlay, 0));
                    }
                    if (changedEvents.contains("TransformSettings.ROTATION")) {
                        ThreadUtils.runOnMainThread(new l_2(cropOverlay, 1));
                    }
                    return;
                }
            case 18:
                {
                    // Same pattern as cases 6 and 7, applied to the g_2 provider: case 18 pushes
                    // the show state at once, and case 19 posts it only on transformation events.
                    TreeMap calls = ly.img.android.pesdk.backend.layer.base.a.a;
                    ((ly.img.android.pesdk.backend.layer.base.g_2) stateProvider)
                            .p((EditorShowState) ((StateEventManager) stateModel)
                            .getState(EditorShowState.class));
                    return;
                }
            case 19:
                {
                    TreeMap calls = ly.img.android.pesdk.backend.layer.base.a.a;
                    ly.img.android.pesdk.backend.layer.base.g_2 glLayerBase = (ly.img.android.pesdk.backend.layer.base.g_2) stateProvider;
                    StateEventManager stateEvent = (StateEventManager) stateModel;
                    if (stateEvent.getInitStates().contains("EditorShowState.TRANSFORMATION")) {
                        ThreadUtils.runOnMainThread(new StateCallbackRunnable(4, glLayerBase, stateEvent));
                    }
                    return;
                }
            case 20:
                {
                    TreeMap calls = ly.img.android.pesdk.backend.layer.base.b_2.a;
                    ((RectLayerBase) stateProvider)
                            .updateShowState((EditorShowState) ((StateEventManager) stateModel)
                            .getState(EditorShowState.class));
                    return;
                }
            case 21:
                {
                    TreeMap calls = ly.img.android.pesdk.backend.layer.base.b_2.a;
                    // RectLayerBase, like the crop overlay, updates synchronously in both its
                    // unconditional form (case 20) and its filtered form (case 21).
                    RectLayerBase transformLayerBase = (RectLayerBase) stateProvider;
                    StateEventManager stateEvent = (StateEventManager) stateModel;
                    if (stateEvent.getInitStates().contains("EditorShowState.TRANSFORMATION")) {
                        transformLayerBase.updateShowState((EditorShowState) stateEvent.getState(EditorShowState.class));
                    }
                    return;
                }
            case 22:
                {
                    // scheduleDispatch receives 30, the show state itself and the value of
                    // EditorStateHandlers.trigger, so the work is handed to the event manager
                    // rather than run here. Case 27 schedules the same call when
                    // TransformSettings.STATE_REVERTED arrives.
                    EditorShowStateTrigger trigger = EditorStateHandlers.trigger;
                    EditorShowState editorShowState = (EditorShowState) stateProvider;
                    EditorShowStateTrigger scheduledTrigger = EditorStateHandlers.trigger;
                    ((StateEventManager) stateModel).scheduleDispatch(30, editorShowState, scheduledTrigger);
                    return;
                }
            case 23:
                {
                    // Cases 23 and 24 have identical bodies, as do cases 25 and 26, so a change to
                    // one of them has to be copied to its twin to keep the two indices equivalent.
                    TreeMap calls = EditorStateHandlers.a;
                    ((EditorShowState) stateProvider)
                            .applyCropFromSettings((TransformSettings) ((StateEventManager) stateModel)
                            .getState(TransformSettings.class));
                    return;
                }
            case 24:
                {
                    TreeMap calls = EditorStateHandlers.a;
                    ((EditorShowState) stateProvider)
                            .applyCropFromSettings((TransformSettings) ((StateEventManager) stateModel)
                            .getState(TransformSettings.class));
                    return;
                }
            case 25:
                {
                    TreeMap calls = EditorStateHandlers.a;
                    ((EditorShowState) stateProvider)
                            .onLoadStateChanged((LoadState) ((StateEventManager) stateModel).getState(LoadState.class));
                    return;
                }
            case 26:
                {
                    TreeMap calls = EditorStateHandlers.a;
                    ((EditorShowState) stateProvider)
                            .onLoadStateChanged((LoadState) ((StateEventManager) stateModel).getState(LoadState.class));
                    return;
                }
            case 27:
                {
                    TreeMap calls = EditorStateHandlers.a;
                    EditorShowState editorShowState = (EditorShowState) stateProvider;
                    StateEventManager stateEvent = (StateEventManager) stateModel;
                    // Rotation and horizontal flip share one posted StateCallbackRunnable of kind
                    // 5, so a set holding both events posts it only once.
                    boolean rotationChanged = stateEvent.getInitStates().contains("TransformSettings.ROTATION");
                    HashSet changedEvents = stateEvent.getInitStates();
                    if (rotationChanged || changedEvents.contains("TransformSettings.HORIZONTAL_FLIP")) {
                        ThreadUtils.runOnMainThread(new StateCallbackRunnable(5, editorShowState, stateEvent));
                    }
                    // Size changes and new source info re-run onLoadStateChanged synchronously
                    // with the current LoadState, the same call that cases 25 and 26 make
                    // unconditionally.
                    if (changedEvents.contains("EditorShowState.CHANGE_SIZE") || changedEvents.contains("LoadState.SOURCE_INFO")) {
                        editorShowState.onLoadStateChanged((LoadState) stateEvent.getState(LoadState.class));
                    }
                    // A revert schedules the same deferred dispatch as case 22. The three checks
                    // in this case are independent, so one set can trigger all of them, with the
                    // runnable posted first in code order.
                    if (changedEvents.contains("TransformSettings.STATE_REVERTED")) {
                        stateEvent.scheduleDispatch(30, editorShowState, EditorStateHandlers.trigger);
                    }
                    return;
                }
            case 28:
                {
                    TreeMap calls = FrameStateHandlers.calls;
                    FrameSettings frameSettings = (FrameSettings) stateProvider;
                    StateEventManager stateEvent = (StateEventManager) stateModel;
                    // Recomputes the frame aspect from TransformSettings and AssetConfig on every
                    // call; the default branch makes the same call only when
                    // TransformSettings.ASPECT is in the changed set.
                    frameSettings.onAspectInvalidate((TransformSettings) stateEvent.getState(TransformSettings.class),
                            (AssetConfig) stateEvent.getState(AssetConfig.class));
                    return;
                }
            default:
                {
                    TreeMap calls = FrameStateHandlers.calls;
                    FrameSettings frameSettings = (FrameSettings) stateProvider;
                    StateEventManager stateEvent = (StateEventManager) stateModel;
                    if (stateEvent.getInitStates().contains("TransformSettings.ASPECT")) {
                        frameSettings.onAspectInvalidate((TransformSettings) stateEvent.getState(TransformSettings.class),
                                (AssetConfig) stateEvent.getState(AssetConfig.class));
                    }
                    return;
                }
        }
    }
}
