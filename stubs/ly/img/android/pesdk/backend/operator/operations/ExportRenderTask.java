/*
 * Stand-in for the photo editor SDK's export render task (part of its renderer, not served; R8's merged
 * androidx.appcompat.view.menu.g_2, kind 7, in the editor's activity): queued on the editor's GL render thread when
 * no preview renders the export, it hands the export's callback to the save state and renders the export chain
 * headless (RoxLoadOperation, or for a video RoxVideoCompositionOperation (the composition's frame), RoxFilterOperation, RoxAdjustOperation, RoxClarityOperation, RoxSharpnessOperation, RoxFocusOperation, RoxLayerCombineOperation (the layers and the licence's watermark), RoxCropMaskOperation, RoxWatermarkOperation, then RoxSaveOperation, whose saver writes the output and posts the callback) for as
 * long as the save operation asks to be rendered again.
 */
package ly.img.android.pesdk.backend.operator.operations;

import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.StateCallbackHolder;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.models.Request;

public final class ExportRenderTask implements Runnable {
    private final EditorSaveState state;
    private final StateHandler stateHandler;
    private final StateCallbackHolder callback;

    public ExportRenderTask(EditorSaveState state, StateHandler stateHandler, StateCallbackHolder callback) {
        this.state = state;
        this.stateHandler = stateHandler;
        this.callback = callback;
    }

    @Override
    public void run() {
        state.exportCallback = callback;
        boolean video = stateHandler.getStateModel(LoadState.class).getSourceType() == LoadState.SourceType.VIDEO;
        RoxGlOperation load = video ? new RoxVideoCompositionOperation() : new RoxLoadOperation();
        load.bind(stateHandler, null, true);
        RoxFilterOperation filter = new RoxFilterOperation();
        filter.bind(stateHandler, load, true);
        RoxAdjustOperation adjust = new RoxAdjustOperation();
        adjust.bind(stateHandler, filter, true);
        RoxClarityOperation clarity = new RoxClarityOperation();
        clarity.bind(stateHandler, adjust, true);
        RoxSharpnessOperation sharpness = new RoxSharpnessOperation();
        sharpness.bind(stateHandler, clarity, true);
        RoxFocusOperation focus = new RoxFocusOperation();
        focus.bind(stateHandler, sharpness, true);
        RoxLayerCombineOperation layerCombine = new RoxLayerCombineOperation();
        layerCombine.bind(stateHandler, focus, true);
        RoxCropMaskOperation cropMask = new RoxCropMaskOperation();
        cropMask.bind(stateHandler, layerCombine, true);
        RoxWatermarkOperation watermark = new RoxWatermarkOperation();
        watermark.bind(stateHandler, cropMask, true);
        RoxSaveOperation save = new RoxSaveOperation();
        save.bind(stateHandler, watermark, true);
        Request request = Request.Companion.obtain();
        request.setPreviewMode(false);
        do {
            save.render(request);
        } while (save.isDirty());
        request.recycle();
        load.onOperatorReleased();
        save.onRelease();
        watermark.onRelease();
        cropMask.onRelease();
        layerCombine.onRelease();
        focus.onRelease();
        sharpness.onRelease();
        clarity.onRelease();
        adjust.onRelease();
        filter.onRelease();
        load.onRelease();
    }
}
