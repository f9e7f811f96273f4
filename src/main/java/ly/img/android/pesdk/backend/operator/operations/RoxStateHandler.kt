/*
 * Routes state-change callbacks to one fixed action per caseId, each acting on the object passed
 * as value: a video composition operation (cases 0–1), a watermark operation (2–6), a preview view
 * (7–20), an editor GL view (21–22) or the editor activity (23 and up). Branches that need other
 * states cast sender to StateEventManager and read them through getState. Cases 11, 22 and 26
 * instead test stateManager.initStates for event names and run each matching step, handing view
 * and activity work to the main thread through ThreadUtils.runOnMainThread or editorGlView.post.
 */
package ly.img.android.pesdk.backend.operator.operations

import android.content.pm.ActivityInfo
import editor.EditorGlView
import editor.EditorTask
import ly.img.android.pesdk.backend.layer.StateCallbackRunnable
import ly.img.android.pesdk.backend.model.i_2 as ModelTag
import ly.img.android.pesdk.backend.model.f_2 as StateCallback
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager
import ly.img.android.pesdk.backend.views.PreviewUpdateTask
import ly.img.android.pesdk.backend.views.PreviewView2
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.ui.activity.EditorActivityTask
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * caseId is fixed per instance, so each handler object always runs the same branch; ids 0 to 28
 * have their own branch and any other id falls to the else branch.
 */
class RoxStateHandler(val caseId: Int) : StateCallback {

    /**
     * Each branch casts value to the target type it expects, so pairing a caseId with a different
     * target throws ClassCastException; sender is cast to StateEventManager only where other
     * states or initStates are read.
     */
    override fun a(sender: ModelTag, value: Any?, forceInitial: Boolean) {
        when (caseId) {
            0 -> {
                val roxOperation = value as RoxVideoCompositionOperation

                roxOperation.updateAudio(false)
            }
            1 -> {
                val roxOperation = value as RoxVideoCompositionOperation

                val eventAction = RoxVideoCompositionEvents.delayedAction

                val dispatcher = sender as StateEventManager
                // Rather than acting inside this callback, the delayed event is scheduled on the
                // same dispatcher for this operation with a delay argument of 1000.
                dispatcher.scheduleDispatch(1000, roxOperation, eventAction)
            }
            2 -> {
                val roxOperation = (value as RoxWatermarkOperation)

                roxOperation.flagAsDirty()
            }
            3 -> {
                val roxOperation = (value as RoxWatermarkOperation)

                // All three fields are reset before flagAsDirty, so they already hold their reset
                // values when the operation is marked dirty.
                roxOperation.imageSize = null
                roxOperation.watermarkReady = false
                roxOperation.updateRequested = true
                roxOperation.flagAsDirty()
            }
            4 -> {
                val roxOperation = (value as RoxWatermarkOperation)

                roxOperation.flagAsDirty()
            }
            5 -> {
                val roxOperation = (value as RoxWatermarkOperation)

                // Unlike case 3, imageSize and watermarkReady are kept; only updateRequested is
                // set before marking dirty.
                roxOperation.updateRequested = true
                roxOperation.flagAsDirty()
            }
            6 -> {
                val roxOperation = (value as RoxWatermarkOperation)
            }
            7 -> {
                val previewView = (value as PreviewView2)

                // Initial forced calls are ignored, so only a real event detaches the view; case
                // 13 is the matching attach.
                if (forceInitial.not()) {
                    previewView.attached = false
                }
            }
            8 -> {
                val previewView = (value as PreviewView2)

                // A currentScale below 1.01 counts as unzoomed: 1.0 or 1.005 applies the current
                // crop with true, while 1.5 leaves the view as it is.
                if (previewView.showState.currentScale < 1.01f) previewView.showState.applyCurrentCrop(true)
            }
            9 -> {
                val previewView = (value as PreviewView2)

                val stateManager = sender as StateEventManager
                val editorShowState = stateManager.getState(EditorShowState::class.java) as EditorShowState
                val imageMatrix = editorShowState.obtainImageMatrix()
                previewView.currentImageMatrix.set(imageMatrix)
                // The values go into currentImageMatrix before recycle(), so the preview keeps its
                // own copy; recycling first would hand set() a matrix already given back.
                imageMatrix.recycle()
                previewView.render(false)
            }
            10 -> {
                val previewView = (value as PreviewView2)

                previewView.invalidate()
            }
            11 -> {
                val previewView = (value as PreviewView2)

                val stateManager = sender as StateEventManager

                run {
                    val callback: Runnable
                    // Each check below looks for one event name in initStates and runs only that
                    // event's action, so several events present at once each trigger their own
                    // step in this fixed order.
                    if (stateManager.initStates.contains("EditorShowState.UI_OVERLAY_INVALID")) {
                        // PreviewUpdateTask with mode 0 is posted to the main thread rather than
                        // run inside this callback.
                        callback = PreviewUpdateTask(previewView, 0)
                        ThreadUtils.runOnMainThread(callback)
                    }
                }

                // Same as case 15: copy the background color from LayerListSettings, then render.
                if (stateManager.initStates.contains("LayerListSettings.BACKGROUND_COLOR")) {
                    val layerListSettings = stateManager.getState(LayerListSettings::class.java) as LayerListSettings
                    previewView.glBackgroundColor = layerListSettings.backgroundColor
                    previewView.render(false)

                }


                run {
                    // Same as case 18; a null videoSource or null format info leaves the frame
                    // rate unchanged.
                    if (stateManager.initStates.contains("LoadState.SOURCE_INFO")) {
                        val videoSource = (stateManager.getState(LoadState::class.java) as LoadState).videoSource
                        val formatInfo = videoSource?.fetchFormatInfo()
                        if (formatInfo != null) {
                            previewView.setFrameRate(formatInfo.frameRate.toFloat())
                        }

                    }
                }

                // Does what case 8 does, run on the main thread.
                if (stateManager.initStates.contains("EditorShowState.TRANSFORMATION")) {
                    val callback: Runnable
                    callback = PreviewUpdateTask(previewView, 1)
                    ThreadUtils.runOnMainThread(callback)

                }

                // Same as case 16 but without its own render; the combined render check below
                // covers LAYER_LIST.
                if (stateManager.initStates.contains("LayerListSettings.LAYER_LIST")) {
                    previewView.updateLayerList()

                }

                if (stateManager.initStates.contains("EditorShowState.STAGE_OVERLAP")) {
                    val callback: Runnable
                    // STAGE_OVERLAP posts the same mode-1 task as TRANSFORMATION.
                    callback = PreviewUpdateTask(previewView, 1)
                    ThreadUtils.runOnMainThread(callback)

                }

                // One render(false) serves any of these five events, so for example TRANSFORMATION
                // plus PREVIEW_DIRTY renders once here rather than twice.
                if (stateManager.initStates.contains("EditorShowState.TRANSFORMATION")
                        || stateManager.initStates.contains("EditorShowState.PREVIEW_DIRTY")
                        || stateManager.initStates.contains("LayerListSettings.LAYER_LIST")
                        || stateManager.initStates.contains("LayerListSettings.PREVIEW_DIRTY")
                        || stateManager.initStates.contains("TransformSettings.CROP_RECT_TRANSLATE")) {
                    previewView.render(false)
                }

                if (stateManager.initStates.contains("EditorShowState.PREVIEW_IS_READY")) {
                    val callback: Runnable
                    // Mode 2 is posted after every other task this branch can post.
                    callback = PreviewUpdateTask(previewView, 2)
                    ThreadUtils.runOnMainThread(callback)

                }
            }
            12 -> {
                val previewView = (value as PreviewView2)

                previewView.render(false)
            }
            13 -> {
                val previewView = (value as PreviewView2)

                if (forceInitial.not()) {
                    previewView.attached = true
                    // render(true) is used only on attach; every other branch here passes false.
                    previewView.render(true)
                }
            }
            14 -> {
                val previewView = (value as PreviewView2)

                previewView.render(false)
            }
            15 -> {
                val previewView = (value as PreviewView2)

                val stateManager = sender as StateEventManager
                val layerListSettings = stateManager.getState(LayerListSettings::class.java) as LayerListSettings
                previewView.glBackgroundColor = layerListSettings.backgroundColor
                previewView.render(false)
            }
            16 -> {
                val previewView = (value as PreviewView2)

                // The layer list is refreshed before rendering so the frame draws the current
                // layers.
                previewView.updateLayerList()
                previewView.render(false)
            }
            17 -> {
                val previewView = (value as PreviewView2)

                previewView.render(false)
            }
            18 -> {
                val previewView = (value as PreviewView2)

                val stateManager = sender as StateEventManager
                val loadState = stateManager.getState(LoadState::class.java) as LoadState
                val videoSource = loadState.videoSource

                // Either a null videoSource or null format info skips setFrameRate; a frameRate of
                // 30 becomes 30.0f.
                val formatInfo = videoSource?.fetchFormatInfo()
                if (formatInfo != null) {
                    previewView.setFrameRate(formatInfo.frameRate.toFloat())
                }
            }
            19 -> {
                val previewView = (value as PreviewView2)

                previewView.render(false)
            }
            20 -> {
                val previewView = (value as PreviewView2)

                previewView.invalidate()
            }
            21 -> {
                val editorGlView = (value as EditorGlView)

                val task: Runnable
                task = EditorTask(editorGlView, 2)
                // The task is queued with editorGlView.post instead of being run inside this
                // callback.
                editorGlView.post(task)
            }
            22 -> {
                val editorGlView = (value as EditorGlView)

                val stateManager = sender as StateEventManager

                // Does what case 21 does, only when RESUME is among initStates.
                if (stateManager.initStates.contains("EditorShowState.RESUME")) {
                    val task: Runnable
                    task = EditorTask(editorGlView, 2)
                    editorGlView.post(task)
                }
            }
            23 -> {
                val editorActivity = (value as EditorActivity)

                try {
                    // Export starts only when checkIfExportCanStart() returns true; the
                    // orientation is locked before the exportStarter task is queued on the worker,
                    // so the screen can't rotate while the export runs.
                    if (EditorActivity.run { editorActivity.checkIfExportCanStart() }) {
                        editorActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                        ThreadUtils.getWorker().addTask(editorActivity.exportStarter)
                    }
                } catch (ingore: NoClassDefFoundError) {
                }

            }
            24 -> {
                val imgLyActivity = value as EditorActivity
                val stateManager = sender as StateEventManager
                val layerListSettings = stateManager.getState(LayerListSettings::class.java) as LayerListSettings

                // In single tool mode the selected layer is kept; otherwise the selection is
                // cleared.
                if (imgLyActivity.stateHandler.get(UiConfigMainMenu::class).isInSingleToolMode.not()) {
                    layerListSettings.selected = null
                }

            }
            25 -> {
                val editorActivity = value as EditorActivity

                editorActivity.openNextInitialTool()
            }
            26 -> {
                val editorActivity = (value as EditorActivity)

                val stateManager = sender as StateEventManager

                run {
                    val callback: Runnable
                    // Either a broken or an unsupported source posts task 0, at most once per
                    // call.
                    if (stateManager.initStates.contains("LoadState.SOURCE_IS_BROKEN") || stateManager.initStates.contains("LoadState.SOURCE_IS_UNSUPPORTED")) {
                        callback = EditorActivityTask(editorActivity, 0)
                        ThreadUtils.runOnMainThread(callback)
                    }
                }

                // The events below each post their own EditorActivityTask mode on the main thread,
                // in this fixed order.
                if (stateManager.initStates.contains("LoadState.IS_READY")) {
                    val task1: Runnable
                    task1 = EditorActivityTask(editorActivity, 1)
                    ThreadUtils.runOnMainThread(task1)

                }

                // IMAGE_RECT and LEAVE_TOOL share task 2; with both present it is still posted
                // once.
                if (stateManager.initStates.contains("EditorShowState.IMAGE_RECT") || stateManager.initStates.contains("UiStateMenu.LEAVE_TOOL")) {
                    val task: Runnable
                    task = EditorActivityTask(editorActivity, 2)
                    ThreadUtils.runOnMainThread(task)
                }

                if (stateManager.initStates.contains("EditorSaveState.EXPORT_START_IN_BACKGROUND")) {
                    val task: Runnable
                    task = EditorActivityTask(editorActivity, 3)
                    ThreadUtils.runOnMainThread(task)

                }

                // Same export start as case 23, here triggered by the SAVE_CLICKED event and run
                // directly rather than posted.
                if (stateManager.initStates.contains("UiStateMenu.SAVE_CLICKED")) {
                    try {
                        if (EditorActivity.run { editorActivity.checkIfExportCanStart() }) {
                            editorActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                            ThreadUtils.getWorker().addTask(editorActivity.exportStarter)
                        }
                    } catch (ingore: NoClassDefFoundError) {
                    }

                }
            }
            27 -> {
                val editorActivity = value as EditorActivity

                editorActivity.finish()
            }
            28 -> {
                val editorActivity = value as EditorActivity

                editorActivity.openNextInitialTool()
            }
            else -> {
                // Any caseId other than 0 to 28, including negatives, reaches this branch and
                // calls showContentToShortError().
                val editorActivity = value as EditorActivity

                editorActivity.showContentToShortError()
            }
        }
    }
}
