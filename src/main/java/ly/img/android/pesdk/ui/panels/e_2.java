/*
 * Each instance stores an int kind, and a() casts the target to the panel class that kind expects.
 * It then refreshes options, toggles visibility, or schedules a later dispatch of the same panel.
 * Kinds 0 to 3 serve FrameOptionToolPanel, 4 and 5 FrameToolPanel, 6 to 15
 * LegacyTextDesignOptionToolPanel, 16 to 26 MenuToolPanel, and 27, 28 and every other value
 * StickerOptionToolPanel. Kinds 3, 5, 7 and 17 read the event names from getInitStates() and post
 * matching work to the main thread through ThreadUtils.runOnMainThread.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.HashSet;
import java.util.TreeMap;

import com.symero.planyourgramScheduler.screens.dialogs.migration.DelayedUpdate;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.utils.FilteredDataSourceList;
import ly.img.android.pesdk.utils.ThreadUtils;

// Forwards a state event to the tool panel handler chosen by the kind given at construction.
public final class e_2  implements ly.img.android.pesdk.backend.model.f_2 {
    public final int a;

    public e_2(int n) {
        this.a = n;
    }

    /**
     * The target must be an instance of the class its kind casts to, or a ClassCastException is
     * thrown. modelTag is cast to StateEventManager for kinds 2 to 8, 11 to 13, 17 and 25, so for
     * those it must be one. The flag is read only by kinds 2, 6 and 25, which skip scheduling when
     * it is true.
     */
    @Override
    public final void a(ly.img.android.pesdk.backend.model.i_2 modelTag, Object target, boolean flag) {
        // The default branch does the same as kind 28, so any kind above 28 or below 0 behaves
        // like 28.
        switch (this.a) {
            default: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = q_2.a;
                ((StickerOptionToolPanel)target).updateStickerColors();
                return;
            }
            case 28: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = q_2.a;
                ((StickerOptionToolPanel)target).updateStickerColors();
                return;
            }
            // Only kind 27 updates the remove-background option; 28 and the default update the
            // sticker colours.
            case 27: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = q_2.a;
                ((StickerOptionToolPanel)target).updateRemoveBackgroundOption();
                return;
            }
            // Kinds 16, 18, 21, 22, 23, 24 and 26 all just call refreshOptions() on the menu
            // panel.
            case 26: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = BackgroundRemovalCallRegistry.stateCallback;
                ((MenuToolPanel)target).refreshOptions();
                return;
            }
            case 25: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = BackgroundRemovalCallRegistry.stateCallback;
                MenuToolPanel menuToolPanel = (MenuToolPanel)target;
                // When flag is true nothing is scheduled. Otherwise the same panel is queued
                // through the manager for a later dispatch, with the background removal callback.
                if (flag) return;
                ly.img.android.pesdk.backend.model.state.a stateCallback2 = BackgroundRemovalCallRegistry.stateCallback;
                ((StateEventManager)modelTag).scheduleDispatch(30, menuToolPanel, stateCallback2);
                return;
            }
            case 24: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = BackgroundRemovalCallRegistry.stateCallback;
                ((MenuToolPanel)target).refreshOptions();
                return;
            }
            case 23: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = BackgroundRemovalCallRegistry.stateCallback;
                ((MenuToolPanel)target).refreshOptions();
                return;
            }
            case 22: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = BackgroundRemovalCallRegistry.stateCallback;
                ((MenuToolPanel)target).refreshOptions();
                return;
            }
            case 21: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = BackgroundRemovalCallRegistry.stateCallback;
                ((MenuToolPanel)target).refreshOptions();
                return;
            }
            case 20: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = BackgroundRemovalCallRegistry.stateCallback;
                MenuToolPanel menuToolPanel = (MenuToolPanel)target;
                // Kinds 20 and 19 flip isVisible in opposite directions and return early if it already has
                // that value. A repeated event therefore rebuilds nothing.
                if (!menuToolPanel.isVisible) return;
                menuToolPanel.isVisible = false;
                FilteredDataSourceList filteredList = menuToolPanel.dataSourceList;
                // A null data source list or null adapter ends the work early, but isVisible has
                // already changed by then. The flag therefore stays correct even before the
                // panel's list exists.
                if (filteredList == null) return;
                // The adapter steps run only after the wrapper list is invalidated, and are
                // skipped when no adapter is set.
                filteredList.invalidateWrapperList();
                ly.img.android.pesdk.ui.adapter.ItemListAdapter itemAdapter = menuToolPanel.itemAdapter;
                if (itemAdapter == null) return;
                itemAdapter.resetSpaceFillItems();
                itemAdapter.sizeCheckPending = true;
                return;
            }
            // Mirror of kind 20: it shows the panel only when hidden, then rebuilds the list in
            // the same order.
            case 19: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = BackgroundRemovalCallRegistry.stateCallback;
                MenuToolPanel menuToolPanel = (MenuToolPanel)target;
                if (menuToolPanel.isVisible) return;
                menuToolPanel.isVisible = true;
                FilteredDataSourceList filteredList = menuToolPanel.dataSourceList;
                if (filteredList == null) return;
                filteredList.invalidateWrapperList();
                ly.img.android.pesdk.ui.adapter.ItemListAdapter itemAdapter = menuToolPanel.itemAdapter;
                if (itemAdapter == null) return;
                itemAdapter.resetSpaceFillItems();
                itemAdapter.sizeCheckPending = true;
                return;
            }
            case 18: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = BackgroundRemovalCallRegistry.stateCallback;
                ((MenuToolPanel)target).refreshOptions();
                return;
            }
            case 17: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = BackgroundRemovalCallRegistry.stateCallback;
                MenuToolPanel menuToolPanel = (MenuToolPanel)target;
                StateEventManager stateEventManager = (StateEventManager)modelTag;
                // Each event name present posts its own runnable, so one dispatch carrying several
                // names can queue several main-thread tasks, posted in the order of these checks.
                if (stateEventManager.getInitStates().contains("BackgroundRemovalState.IS_SUPPORTED")) {
                    ThreadUtils.runOnMainThread(new MenuToolPanelRunnable(menuToolPanel, 0));
                }
                HashSet events = stateEventManager.getInitStates();
                if (events.contains("BackgroundRemovalState.IS_UNSUPPORTED")) {
                    ThreadUtils.runOnMainThread(new MenuToolPanelRunnable(menuToolPanel, 1));
                }
                if (events.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
                    ThreadUtils.runOnMainThread(new ly.img.android.pesdk.backend.layer.g_2(13, stateEventManager, menuToolPanel));
                }
                // Any of these seven names queues a single kind-2 runnable, even when several are
                // present in the same dispatch.
                if (events.contains("HistoryState.UNDO") || events.contains("HistoryState.REDO")
                        || events.contains("HistoryState.HISTORY_CREATED") || events.contains("TrimSettings.MUTE_STATE")
                        || events.contains("VideoState.VIDEO_START") || events.contains("VideoState.VIDEO_STOP")
                        || events.contains("BackgroundRemovalSettings.REMOVE_BACKGROUND")) {
                    ThreadUtils.runOnMainThread(new MenuToolPanelRunnable(menuToolPanel, 2));
                }
                return;
            }
            case 16: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = BackgroundRemovalCallRegistry.stateCallback;
                ((MenuToolPanel)target).refreshOptions();
                return;
            }
            // Kinds 15 and 14 both refresh the layer order options.
            case 15: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = TextDesignCallRegistry.touchCallback;
                ((LegacyTextDesignOptionToolPanel)target).updateLayerOrderOptions();
                return;
            }
            case 14: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = TextDesignCallRegistry.touchCallback;
                ((LegacyTextDesignOptionToolPanel)target).updateLayerOrderOptions();
                return;
            }
            // Kinds 11 to 13 fetch the current HistoryState from the manager at dispatch time and
            // pass it to updateUndoRedoOptions().
            case 13: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = TextDesignCallRegistry.touchCallback;
                ((LegacyTextDesignOptionToolPanel)target).updateUndoRedoOptions((HistoryState)((StateEventManager)modelTag).getState(HistoryState.class));
                return;
            }
            case 12: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = TextDesignCallRegistry.touchCallback;
                ((LegacyTextDesignOptionToolPanel)target).updateUndoRedoOptions((HistoryState)((StateEventManager)modelTag).getState(HistoryState.class));
                return;
            }
            case 11: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = TextDesignCallRegistry.touchCallback;
                ((LegacyTextDesignOptionToolPanel)target).updateUndoRedoOptions((HistoryState)((StateEventManager)modelTag).getState(HistoryState.class));
                return;
            }
            case 10: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = TextDesignCallRegistry.touchCallback;
                AbstractToolPanel toolPanel = (LegacyTextDesignOptionToolPanel)target;
                // Kind 10 does nothing on a detached panel. When attached, it saves the end state
                // before pushing the text design tool onto the menu stack, so the save always
                // comes first.
                if (!toolPanel.isAttached()) return;
                toolPanel.saveEndState();
                toolPanel.getStateHandler().getStateModel(UiStateMenu.class).pushTool("imgly_tool_text_design");
                return;
            }
            case 9: {
                // Kind 9 calls setSelection() directly, on whatever thread dispatches the event.
                ly.img.android.pesdk.backend.model.state.a stateCallback = TextDesignCallRegistry.touchCallback;
                ((LegacyTextDesignOptionToolPanel)target).setSelection();
                return;
            }
            case 8: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = TextDesignCallRegistry.touchCallback;
                LegacyTextDesignOptionToolPanel legacyTextDesignOptionToolPanel = (LegacyTextDesignOptionToolPanel)target;
                // Unlike kinds 6 and 25, kind 8 has no flag check and always schedules the panel
                // with the touch callback.
                ly.img.android.pesdk.backend.model.state.a stateCallback2 = TextDesignCallRegistry.touchCallback;
                ((StateEventManager)modelTag).scheduleDispatch(30, legacyTextDesignOptionToolPanel, stateCallback2);
                return;
            }
            case 7: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = TextDesignCallRegistry.touchCallback;
                LegacyTextDesignOptionToolPanel legacyTextDesignOptionToolPanel = (LegacyTextDesignOptionToolPanel)target;
                StateEventManager stateEventManager = (StateEventManager)modelTag;
                // A layer touch end is rescheduled through the manager rather than posted to the
                // main thread. A config change calls setSelection() at once on the calling thread,
                // so only the later checks go through runOnMainThread.
                if (stateEventManager.getInitStates().contains("EditorShowState.LAYER_TOUCH_END")) {
                    stateEventManager.scheduleDispatch(30, legacyTextDesignOptionToolPanel, TextDesignCallRegistry.touchCallback);
                }
                HashSet events = stateEventManager.getInitStates();
                if (events.contains("TextDesignLayerSettings.CONFIG")) {
                    legacyTextDesignOptionToolPanel.setSelection();
                }
                // History events and tool stack changes both use TextDesignHistoryTask, built with
                // the panel and manager in opposite argument orders.
                if (events.contains("HistoryState.UNDO") || events.contains("HistoryState.REDO")
                        || events.contains("HistoryState.HISTORY_CREATED")) {
                    ThreadUtils.runOnMainThread(new TextDesignHistoryTask(legacyTextDesignOptionToolPanel, stateEventManager));
                }
                if (events.contains("LayerListSettings.LAYER_LIST") || events.contains("LayerListSettings.SELECTED_LAYER")) {
                    ThreadUtils.runOnMainThread(new DelayedUpdate(legacyTextDesignOptionToolPanel, 10));
                }
                if (events.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
                    ThreadUtils.runOnMainThread(new TextDesignHistoryTask(stateEventManager, legacyTextDesignOptionToolPanel));
                }
                return;
            }
            case 6: {
                ly.img.android.pesdk.backend.model.state.a stateCallback = TextDesignCallRegistry.touchCallback;
                LegacyTextDesignOptionToolPanel legacyTextDesignOptionToolPanel = (LegacyTextDesignOptionToolPanel)target;
                if (flag) return;
                // This passes the double tap callback, unlike kinds 7 and 8, which pass the touch callback.
                ly.img.android.pesdk.backend.model.state.a stateCallback2 = TextDesignCallRegistry.doubleTapCallback;
                ((StateEventManager)modelTag).scheduleDispatch(30, legacyTextDesignOptionToolPanel, stateCallback2);
                return;
            }
            case 5: {
                TreeMap calls = TransformCallRegistry.mainThreadCalls;
                FrameToolPanel frameToolPanel = (FrameToolPanel)target;
                StateEventManager stateEventManager = (StateEventManager)modelTag;
                // Kind 5 reacts only to an aspect change; any other event names in the set are
                // ignored.
                if (stateEventManager.getInitStates().contains("TransformSettings.ASPECT")) {
                    ThreadUtils.runOnMainThread(new ly.img.android.pesdk.backend.layer.g_2(frameToolPanel, stateEventManager, 12));
                }
                return;
            }
            case 4: {
                TreeMap calls = TransformCallRegistry.mainThreadCalls;
                FrameToolPanel frameToolPanel = (FrameToolPanel)target;
                // The aspect config is stored on the panel before the new filter is created and
                // installed, so it is already set when setFilter runs. A new FrameItemFilter
                // replaces the old one on each kind-4 dispatch.
                frameToolPanel.aspectConfig = ((TransformSettings)((StateEventManager)modelTag).getState(TransformSettings.class)).getAspectConfig();
                FrameItemFilter frameFilter = new FrameItemFilter(frameToolPanel, 0);
                frameToolPanel.filteredFrames.setFilter(frameFilter);
                return;
            }
            case 3: {
                FrameOptionToolPanel frameOptionToolPanel = (FrameOptionToolPanel)target;
                StateEventManager stateEventManager = (StateEventManager)modelTag;
                // Kind 3 follows the same pattern as kind 7 for frame panels. History events post
                // one FrameHistoryTask, and layer list or selected-layer events share one kind-0
                // runnable.
                boolean undone = stateEventManager.getInitStates().contains("HistoryState.UNDO");
                HashSet events = stateEventManager.getInitStates();
                if (undone || events.contains("HistoryState.REDO") || events.contains("HistoryState.HISTORY_CREATED")) {
                    ThreadUtils.runOnMainThread(new FrameHistoryTask(frameOptionToolPanel, stateEventManager));
                }
                if (events.contains("LayerListSettings.LAYER_LIST") || events.contains("LayerListSettings.SELECTED_LAYER")) {
                    ThreadUtils.runOnMainThread(new FrameOptionRunnable(frameOptionToolPanel, 0));
                }
                // A frame config change posts a kind-1 runnable, and a tool stack change posts a
                // FrameHistoryTask with its arguments in the opposite order.
                if (events.contains("FrameSettings.FRAME_CONFIG")) {
                    ThreadUtils.runOnMainThread(new FrameOptionRunnable(frameOptionToolPanel, 1));
                }
                if (events.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
                    ThreadUtils.runOnMainThread(new FrameHistoryTask(stateEventManager, frameOptionToolPanel));
                }
                return;
            }
            case 2: {
                FrameOptionToolPanel frameOptionToolPanel = (FrameOptionToolPanel)target;
                // When flag is true nothing is scheduled. Otherwise the panel is queued for a
                // later dispatch with the frame history callback.
                if (flag) return;
                ly.img.android.pesdk.backend.model.state.a stateCallback = FrameOptionCallRegistry.historyCallback;
                ((StateEventManager)modelTag).scheduleDispatch(30, frameOptionToolPanel, stateCallback);
                return;
            }
            case 1: {
                ((FrameOptionToolPanel)target).updateLayerOptions();
                return;
            }
            // Kind 0 and kind 1 both call updateLayerOptions().
            case 0: 
        }
        ((FrameOptionToolPanel)target).updateLayerOptions();
    }
}
