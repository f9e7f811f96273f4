/*
 * Implements the f_2 callback with a single method whose behaviour is fixed by the integer a_3
 * given at construction, so each instance acts as one kind of state-event handler. Each branch
 * first casts stateObject to the type it expects: EditorActivity, UiStateMenu, UiState, or one of
 * the tool panels. Most branches then call one method on that object. The branches that test
 * StateEventManager.initStates for event names instead pass work to ThreadUtils.runOnMainThread,
 * or to scheduleDispatch. Shared state is read through StateEventManager.getState, chiefly
 * LayerListSettings, UiStateMenu and HistoryState. Only branches 6, 7 and 9 look at the
 * deserialized flag.
 */
package ly.img.android.pesdk.ui.activity

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.TextChangeListener
import editor.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.f_2
import ly.img.android.pesdk.backend.model.i_2
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.k_2
import com.symero.planyourgramScheduler.screens.dialogs.migration.DelayedUpdate
import ly.img.android.pesdk.backend.layer.g_2
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.panels.ColorOptionToolPanel
import ly.img.android.pesdk.ui.panels.BrushToolPanel
import ly.img.android.pesdk.ui.panels.b_2
import ly.img.android.pesdk.ui.panels.c_2

// Shared state-change callback; a_3 selects which handler runs.
class a(@JvmField val a_3: Int) : f_2 {
    /**
     * The branch is chosen by a_3 alone, never by the arguments. Each cast throws
     * ClassCastException when an instance is handed a state object of a type other than the one
     * its branch expects.
     */
    override fun a(
            stateEventManager: i_2,
            stateObject: Any,
            deserialized: Boolean
    ) {
        when (a_3) {
            // Branches 0 and 1 make the same call and differ only in the a_3 value that selects
            // them.
            0 -> {
                val activity = stateObject as EditorActivity
                activity.showLoadingErrorDialogIfNecessary()
                return
            }

            1 -> {
                val activity = stateObject as EditorActivity
                activity.showLoadingErrorDialogIfNecessary()
                return
            }

            2 -> {
                val activity = stateObject as EditorActivity
                activity.applyScreenOrientation()
                return
            }

            3 -> {
                val activity = stateObject as EditorActivity
                // Cases 3 and 4 differ only in the flag passed to leaveTool.
                activity.menuState.leaveTool(false)
                return
            }

            4 -> {
                val activity = stateObject as EditorActivity
                activity.menuState.leaveTool(true)
                return
            }

            // Decides whether closing the editor needs a confirmation first.
            5 -> {
                val activity = stateObject as EditorActivity
                val states = activity.stateHandler
                val config = states[UiConfigMainMenu::class]
                // When showConfirmCloseDialog is false, && short-circuits: hasChanges is never
                // called and the else branch finishes the editor. Otherwise hasChanges gets 1 in
                // single-tool mode and 0 otherwise. For example, a full editor with the flag set
                // calls hasChanges(0), and the dialog appears only if that returns true.
                if (config!!.showConfirmCloseDialog
                        && states.hasChanges(if (config.isInSingleToolMode) 1 else 0)) {
                    // Only an answer of true reaches finishWithCancel, so any other answer leaves
                    // the editor open.
                    val dialog = k_2(activity)
                    dialog.b = TextChangeListener({ didConfirm: Boolean ->
                        if (didConfirm) activity.finishWithCancel()
                    } as (String) -> Unit) // the popup answers its TextChangeListener with a Boolean
                    // Picks the message by product: the video alert text for VESDK, and the image
                    // alert text for every other product.
                    dialog.a(activity.rootView, null, activity.getString(
                            if (activity.getProduct() == IMGLYProduct.VESDK) R.string.pesdk_editor_text_closeVideoEditorAlert
                            else R.string.pesdk_editor_text_closeImageEditorAlert
                    ), null, null)
                } else {
                    // With nothing to confirm, the editor closes at once.
                    activity.finishWithCancel()
                }
                return
            }

            6 -> {
                val panel = stateObject as UiStateMenu
                // When deserialized is true, this branch returns without touching the menu.
                if (!deserialized) {
                    val selected = ((stateEventManager as StateEventManager).
                        getState(LayerListSettings::class.java) as LayerListSettings).selected
                    // A selected layer without a tool id changes nothing; popToMainMenu runs only when no
                    // layer is selected.
                    if (selected != null) {
                        val layerToolId = selected.layerToolId
                        if (layerToolId != null) {
                            // Pushes the selected layer's tool id onto the menu, so the result
                            // depends on which layer LayerListSettings reports as selected.
                            panel.pushTool(layerToolId)
                        }
                    } else {
                        panel.popToMainMenu()
                    }
                    return
                }
                return
            }

            7 -> {
                val panel = stateObject as UiStateMenu
                // Unlike branch 6, this pops to the main menu on every non-deserialized event,
                // whatever the layer selection.
                if (!deserialized) {
                    panel.popToMainMenu()
                }
                return
            }

            // The two event-name checks are independent. When both names are present, the
            // DelayedUpdate is handed to runOnMainThread before the g_2, in that order.
            8 -> {
                val panel = stateObject as UiStateMenu
                val stateHandler = stateEventManager as StateEventManager
                if (stateHandler
                                .initStates
                                .contains("LoadSettings.SOURCE")
                ) {
                    ThreadUtils.runOnMainThread(DelayedUpdate(panel, 7))
                }

                if (stateHandler
                                .initStates
                                .contains("LayerListSettings.SELECTED_LAYER")
                ) {
                    // Control reaches here only when initStates contains the selected-layer event
                    // name. The panel, the handler and the code 9 are passed to g_2.
                    ThreadUtils.runOnMainThread(
                        g_2(
                            panel,
                            stateHandler,
                            9
                        )
                    )
                    return
                }
                return
            }

            9 -> {
                val stateObject1 = stateObject as UiState
                if (!deserialized) {
                    val manager = stateEventManager as StateEventManager
                    var panelData = manager.getState(UiStateMenu::class.java)
                            as UiStateMenu
                    // Copies the id of the menu's top panel into the UiState, except when
                    // deserialized.
                    stateObject1.key = panelData.topPanelData.id
                    return
                }
                return
            }

            // Unlike branch 9, this ignores deserialized. It updates the key only when initStates
            // contains the tool-stack event name, and it reads the id from the menu's top panel.
            10 -> {
                val state = stateObject as UiState
                val handler = stateEventManager as StateEventManager
                if (handler
                                .initStates
                                .contains("UiStateMenu.TOOL_STACK_CHANGED")
                ) {
                    val panel = handler.getState(
                            UiStateMenu::class.java) as UiStateMenu
                    state.key = panel.topPanelData.id
                    return
                }
                return
            }

            11 -> {
                val panel = stateObject as AdjustmentToolPanel
                panel.updateSeekBarForMode()
                return
            }

            // Branches 12, 13 and 14 are identical. Each requires the manager to hold a
            // HistoryState, since !! throws NullPointerException when getState returns null.
            12 -> {
                val panel = stateObject as AdjustmentToolPanel
                val history = (stateEventManager as StateEventManager)
                        .getState(HistoryState::class.java) as HistoryState?
                panel.refreshToggleStates(history!!)
                return
            }

            13 -> {
                val panel = stateObject as AdjustmentToolPanel
                val history = (stateEventManager as StateEventManager)
                        .getState(HistoryState::class.java) as HistoryState?
                panel.refreshToggleStates(history!!)
                return
            }

            14 -> {
                val panel = stateObject as AdjustmentToolPanel
                val history = (stateEventManager as StateEventManager)
                        .getState(HistoryState::class.java) as HistoryState?
                panel.refreshToggleStates(history!!)
                return
            }

            // Both checks always run. Any of the three history event names posts one g_2 with code
            // 10, and the color-adjustment revert name posts a DelayedUpdate with code 8, so a
            // single event set can post both.
            15 -> {
                val panel = stateObject as AdjustmentToolPanel
                val handler = stateEventManager as StateEventManager
                if (handler.initStates.contains("HistoryState.UNDO")
                        || handler.initStates.contains("HistoryState.REDO")
                        || handler.initStates.contains("HistoryState.HISTORY_CREATED")
                ) {
                    ThreadUtils.runOnMainThread(
                        g_2(
                            panel,
                            handler,
                            10
                        )
                    )
                }

                if (handler
                                .initStates
                                .contains("ColorAdjustmentSettings.STATE_REVERTED")
                ) {
                    ThreadUtils.runOnMainThread(DelayedUpdate(panel, 8))
                    return
                }
                return
            }

            16 -> {
                val panel = stateObject as BrushToolPanel
                (stateEventManager as StateEventManager).scheduleDispatch(30, panel, c_2.a)
                return
            }

            17 -> {
                val panel = stateObject as BrushToolPanel
                panel.updateColorOptions()
                return
            }

            18 -> {
                val panel = stateObject as BrushToolPanel
                val history = (stateEventManager as StateEventManager)
                        .getState(HistoryState::class.java) as HistoryState?
                panel.updateUndoRedoOptions(history!!)
                return
            }

            // Branches 18, 19 and 20 all update the undo and redo options from the current
            // HistoryState, which must be present for !! to pass.
            19 -> {
                val panel = stateObject as BrushToolPanel
                val history = (stateEventManager as StateEventManager)
                        .getState(HistoryState::class.java) as HistoryState?
                panel.updateUndoRedoOptions(history!!)
                return
            }

            20 -> {
                val panel = stateObject as BrushToolPanel
                val history = (stateEventManager as StateEventManager)
                        .getState(HistoryState::class.java) as HistoryState?
                panel.updateUndoRedoOptions(history!!)
                return
            }

            21 -> {
                val panel = stateObject as BrushToolPanel
                panel.updateLayerOptions()
                return
            }

            // Branches 21 and 22 are identical.
            22 -> {
                val panel = stateObject as BrushToolPanel
                panel.updateLayerOptions()
                return
            }

            // All four checks are independent. One event set can therefore post up to three
            // runnables and also schedule one dispatch. Only the layer-touch-end case goes through
            // scheduleDispatch rather than runOnMainThread.
            23 -> {
                val panel = stateObject as BrushToolPanel
                val handler = stateEventManager as StateEventManager
                if (handler.initStates.contains(
                                "LayerListSettings.LAYER_LIST") || handler.initStates.contains(
                                "LayerListSettings.SELECTED_LAYER")) {
                    // b_2 gets 0 for layer-list or selection events, and 1 further down for the
                    // brush color event.
                    ThreadUtils.runOnMainThread(b_2(panel, 0))
                }

                if (handler.initStates.contains(
                                "HistoryState.UNDO") || handler.initStates.contains(
                                "HistoryState.REDO") || handler.initStates.contains(
                                "HistoryState.HISTORY_CREATED")) {
                    // Any one of the three history names posts a single g_2 with code 11, not one
                    // per matching name.
                    ThreadUtils.runOnMainThread(
                        g_2(
                            panel,
                            handler,
                            11
                        )
                    )
                }

                if (handler.initStates.contains("EditorShowState.LAYER_TOUCH_END")) {
                    handler.scheduleDispatch(30, panel, c_2.a)
                }

                if (handler.initStates.contains("BrushSettings.COLOR")) {
                    ThreadUtils.runOnMainThread(b_2(panel, 1))
                    return
                }
                return
            }


            24 -> {
                val panel = stateObject as ColorOptionToolPanel
                panel.setPipetteColor()
                return
            }

            // Posts a DelayedUpdate with code 9 only when the pipette color event name is present;
            // otherwise nothing happens.
            25 -> {
                val panel = stateObject as ColorOptionToolPanel
                val handler = stateEventManager as StateEventManager
                if (handler.initStates.contains("ColorPipetteState.COLOR")) {
                    ThreadUtils.runOnMainThread(DelayedUpdate(panel, 9))
                    return
                }
                return
            }

            26 -> {
                val panel = stateObject as FrameOptionToolPanel
                panel.refresh()
                return
            }

            // Cases 27 and 28 both pass HistoryState to updateUndoRedoOptions; 28 then also calls updateSeekBar.
            27 -> {
                val panel = stateObject as FrameOptionToolPanel
                val history = (stateEventManager as StateEventManager)
                        .getState(HistoryState::class.java) as HistoryState?
                panel.updateUndoRedoOptions(history!!)
                return
            }

            28 -> {
                val panel = stateObject as FrameOptionToolPanel
                val history = (stateEventManager as StateEventManager)
                        .getState(HistoryState::class.java) as HistoryState?
                panel.updateUndoRedoOptions(history!!)
                panel.updateSeekBar()
                return
            }

            else -> {
                // Handles every a_3 outside 0 to 28, negative values included, and repeats branch
                // 28 step for step.
                val panel = stateObject as FrameOptionToolPanel
                val history = (stateEventManager as StateEventManager)
                        .getState(HistoryState::class.java) as HistoryState?
                panel.updateUndoRedoOptions(history!!)
                panel.updateSeekBar()
            }
        }
    }

}
