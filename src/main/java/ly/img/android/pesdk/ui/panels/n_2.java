/*
 * Routes state-change callbacks to the sticker, text-design and text option panels by switching on
 * the index fixed at construction. Each case casts panel to the panel type it needs and, where it
 * reads state, casts modelTag to StateEventManager. A case then updates the panel directly, queues
 * a main-thread task (o_2, p_2, s_2, v_2, DelayedUpdate) or passes the panel to scheduleDispatch.
 * Cases 3, 16 and 26 test the manager's init-state names one after another, so one call can
 * trigger several updates.
 */
package ly.img.android.pesdk.ui.panels;

import com.symero.planyourgramScheduler.screens.dialogs.migration.DelayedUpdate;
import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * One event callback class shared by the sticker, text-design and text option panels; the
 * constructor index picks which handler runs, and each handler casts panel to the panel type it
 * expects, so an index paired with the wrong panel fails with ClassCastException.
 */
public final class n_2 implements f_2 {
    /**
     * Final, so an instance keeps one handler for its whole life: 0–11 expect a
     * StickerOptionToolPanel, 12–13 a TextDesignLayoutToolPanel, 14–24 a
     * TextDesignOptionToolPanel, and 25 upward or any negative value a TextOptionToolPanel.
     */
    public final int a;

    /**
     * The index is not range-checked; a value outside 0–28 reaches the default branch.
     */
    public n_2(int index) {
        this.a = index;
    }

    @Override
    public final void a(i_2 modelTag, Object panel, boolean z) {
        switch (this.a) {
            case 0:
                ((StickerOptionToolPanel) panel).updateLayerToggleOptions();
                return;
            case 1:
                ((StickerOptionToolPanel) panel).updateLayerToggleOptions();
                return;
            case 2:
                StickerOptionToolPanel stickerOptionToolPanel = (StickerOptionToolPanel) panel;
                ((StateEventManager) modelTag).scheduleDispatch(30, stickerOptionToolPanel, q_2.a);
                return;
            case 3:
                StickerOptionToolPanel stickerOptionToolPanel2 = (StickerOptionToolPanel) panel;
                StateEventManager stateEventManager = (StateEventManager) modelTag;
                // The checks below are separate ifs, not else-ifs. One event set can queue several
                // main-thread tasks, and they are posted in this order.
                if (stateEventManager.getInitStates().contains("ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED") || stateEventManager.getInitStates().contains("ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED")) {
                    // o_2 with index 0 calls updateBackgroundRemovalOption on the main thread.
                    ThreadUtils.runOnMainThread(new o_2(stickerOptionToolPanel2, 0));
                }
                if (stateEventManager.getInitStates().contains("ImageStickerLayerSettings.REMOVE_BACKGROUND")) {
                    // o_2 with index 1 calls updateRemoveBackgroundOption.
                    ThreadUtils.runOnMainThread(new o_2(stickerOptionToolPanel2, 1));
                }
                if (stateEventManager.getInitStates().contains("HistoryState.UNDO") || stateEventManager.getInitStates().contains("HistoryState.REDO") || stateEventManager.getInitStates().contains("HistoryState.HISTORY_CREATED")) {
                    // Panel-first argument order makes p_2 take its undo/redo branch, which reads
                    // HistoryState from this manager.
                    ThreadUtils.runOnMainThread(new p_2(stickerOptionToolPanel2, stateEventManager));
                }
                if (stateEventManager.getInitStates().contains("LayerListSettings.LAYER_LIST") || stateEventManager.getInitStates().contains("LayerListSettings.SELECTED_LAYER")) {
                    // o_2 with index 2 calls updateLayerToggleOptions.
                    ThreadUtils.runOnMainThread(new o_2(stickerOptionToolPanel2, 2));
                }
                if (stateEventManager.getInitStates().contains("UiStateMenu.TOOL_STACK_CHANGED")) {
                    // Manager-first argument order makes p_2 take its other branch, which
                    // schedules q_2.a from the main thread.
                    ThreadUtils.runOnMainThread(new p_2(stateEventManager, stickerOptionToolPanel2));
                }
                if (stateEventManager.getInitStates().contains("HistoryState.REDO") || stateEventManager.getInitStates().contains("HistoryState.UNDO")) {
                    // UNDO and REDO also matched the check above, so an undo or redo queues both
                    // the redo/undo refresh and animateSeekBarMode.
                    ThreadUtils.runOnMainThread(new o_2(stickerOptionToolPanel2, 3));
                }
                if (stateEventManager.getInitStates().contains("ImageStickerLayerSettings.CONFIG")) {
                    // o_2 with index 4 refreshes only while the panel holds a sticker layer.
                    ThreadUtils.runOnMainThread(new o_2(stickerOptionToolPanel2, 4));
                }
                if (stateEventManager.getInitStates().contains("ImageStickerLayerSettings.SpriteLayer.COLORIZE_COLOR") || stateEventManager.getInitStates().contains("ImageStickerLayerSettings.SpriteLayer.SOLID_COLOR")) {
                    // o_2 with index 5 falls to its default branch, which calls
                    // updateStickerColors.
                    ThreadUtils.runOnMainThread(new o_2(stickerOptionToolPanel2, 5));
                }
                if (stateEventManager.getInitStates().contains("EditorShowState.LAYER_TOUCH_END") || stateEventManager.getInitStates().contains("LayerListSettings.RESELECTED_LAYER")) {
                    // This dispatch is scheduled straight from the calling thread, not through a
                    // main-thread task.
                    stateEventManager.scheduleDispatch(30, stickerOptionToolPanel2, q_2.b);
                    return;
                }
                return;
            case 4:
                StickerOptionToolPanel stickerOptionToolPanel3 = (StickerOptionToolPanel) panel;
                ((StateEventManager) modelTag).scheduleDispatch(30, stickerOptionToolPanel3, q_2.b);
                return;
            case 5:
                StickerOptionToolPanel stickerOptionToolPanel4 = (StickerOptionToolPanel) panel;
                ((StateEventManager) modelTag).scheduleDispatch(30, stickerOptionToolPanel4, q_2.b);
                return;
            case 6:
                ((StickerOptionToolPanel) panel).updateRedoUndoOptions((HistoryState) ((StateEventManager) modelTag).getState(HistoryState.class));
                return;
            case 7:
                StickerOptionToolPanel stickerOptionToolPanel5 = (StickerOptionToolPanel) panel;
                // Cases 7 and 8 also animate the seek bar after refreshing undo/redo.
                stickerOptionToolPanel5.updateRedoUndoOptions((HistoryState) ((StateEventManager) modelTag).getState(HistoryState.class));
                stickerOptionToolPanel5.animateSeekBarMode();
                return;
            case 8:
                StickerOptionToolPanel stickerOptionToolPanel6 = (StickerOptionToolPanel) panel;
                stickerOptionToolPanel6.updateRedoUndoOptions((HistoryState) ((StateEventManager) modelTag).getState(HistoryState.class));
                stickerOptionToolPanel6.animateSeekBarMode();
                return;
            case 9:
                ((StickerOptionToolPanel) panel).updateBackgroundRemovalOption();
                return;
            case 10:
                ((StickerOptionToolPanel) panel).updateBackgroundRemovalOption();
                return;
            case 11:
                StickerOptionToolPanel stickerOptionToolPanel7 = (StickerOptionToolPanel) panel;
                // Refresh is skipped while the panel holds no sticker (detached); the same guard appears in
                // o_2 variant 4.
                if (stickerOptionToolPanel7.stickerLayerSettings != null) {
                    stickerOptionToolPanel7.refresh();
                    stickerOptionToolPanel7.animateSeekBarMode();
                    return;
                }
                return;
            case 12:
                ((TextDesignLayoutToolPanel) panel).setSelection();
                return;
            case 13:
                TextDesignLayoutToolPanel textDesignLayoutToolPanel = (TextDesignLayoutToolPanel) panel;
                // The layout selection is refreshed only when the text-design config is among the
                // init states.
                if (((StateEventManager) modelTag).getInitStates().contains("TextDesignLayerSettings.CONFIG")) {
                    textDesignLayoutToolPanel.setSelection();
                    return;
                }
                return;
            case 14:
                ((TextDesignOptionToolPanel) panel).updateLayerOptions();
                return;
            case 15:
                TextDesignOptionToolPanel textDesignOptionToolPanel = (TextDesignOptionToolPanel) panel;
                // When z is true nothing is scheduled.
                if (z) {
                    return;
                }
                ((StateEventManager) modelTag).scheduleDispatch(30, textDesignOptionToolPanel, t_2.b);
                return;
            case 16:
                TextDesignOptionToolPanel textDesignOptionToolPanel2 = (TextDesignOptionToolPanel) panel;
                StateEventManager stateEventManager2 = (StateEventManager) modelTag;
                // Touch end schedules t_2.a. Like case 3, the later checks can still add work in
                // the same call.
                if (stateEventManager2.getInitStates().contains("EditorShowState.LAYER_TOUCH_END")) {
                    stateEventManager2.scheduleDispatch(30, textDesignOptionToolPanel2, t_2.a);
                }
                if (stateEventManager2.getInitStates().contains("TextDesignLayerSettings.CONFIG") || stateEventManager2.getInitStates().contains("TextDesignLayerSettings.COLOR")) {
                    // This update runs on the calling thread, while the history and layer-list
                    // updates below are posted to the main thread.
                    textDesignOptionToolPanel2.updateColorOption();
                }
                if (stateEventManager2.getInitStates().contains("HistoryState.UNDO") || stateEventManager2.getInitStates().contains("HistoryState.REDO") || stateEventManager2.getInitStates().contains("HistoryState.HISTORY_CREATED")) {
                    // s_2 is built with the panel first here and with the manager first for the
                    // tool-stack check.
                    ThreadUtils.runOnMainThread(new s_2(textDesignOptionToolPanel2, stateEventManager2));
                }
                if (stateEventManager2.getInitStates().contains("LayerListSettings.LAYER_LIST") || stateEventManager2.getInitStates().contains("LayerListSettings.SELECTED_LAYER")) {
                    // The integer passed to DelayedUpdate differs from the one case 26 uses for
                    // the text panel.
                    ThreadUtils.runOnMainThread(new DelayedUpdate(textDesignOptionToolPanel2, 11));
                }
                if (stateEventManager2.getInitStates().contains("UiStateMenu.TOOL_STACK_CHANGED")) {
                    ThreadUtils.runOnMainThread(new s_2(stateEventManager2, textDesignOptionToolPanel2));
                    return;
                }
                return;
            case 17:
                TextDesignOptionToolPanel textDesignOptionToolPanel3 = (TextDesignOptionToolPanel) panel;
                ((StateEventManager) modelTag).scheduleDispatch(30, textDesignOptionToolPanel3, t_2.a);
                return;
            case 18:
                ((TextDesignOptionToolPanel) panel).updateColorOption();
                return;
            case 19:
                ((TextDesignOptionToolPanel) panel).updateColorOption();
                return;
            case 20:
                TextDesignOptionToolPanel textDesignOptionToolPanel4 = (TextDesignOptionToolPanel) panel;
                // The method does nothing unless the panel is attached. When it is, the end state
                // is saved, and then the text-design tool id is pushed onto the menu state.
                if (textDesignOptionToolPanel4.isAttached()) {
                    textDesignOptionToolPanel4.saveEndState();
                    textDesignOptionToolPanel4.menuState.pushTool("imgly_tool_text_design");
                    return;
                }
                return;
            case 21:
                ((TextDesignOptionToolPanel) panel).updateHistoryOptions((HistoryState) ((StateEventManager) modelTag).getState(HistoryState.class));
                return;
            case 22:
                ((TextDesignOptionToolPanel) panel).updateHistoryOptions((HistoryState) ((StateEventManager) modelTag).getState(HistoryState.class));
                return;
            case 23:
                ((TextDesignOptionToolPanel) panel).updateHistoryOptions((HistoryState) ((StateEventManager) modelTag).getState(HistoryState.class));
                return;
            case 24:
                ((TextDesignOptionToolPanel) panel).updateLayerOptions();
                return;
            case 25:
                TextOptionToolPanel textOptionToolPanel = (TextOptionToolPanel) panel;
                ((StateEventManager) modelTag).scheduleDispatch(30, textOptionToolPanel, w_2.b);
                return;
            case 26:
                TextOptionToolPanel textOptionToolPanel2 = (TextOptionToolPanel) panel;
                StateEventManager stateEventManager3 = (StateEventManager) modelTag;
                if (stateEventManager3.getInitStates().contains("EditorShowState.LAYER_TOUCH_END")) {
                    // Mirrors case 16 for TextOptionToolPanel: touch end schedules w_2.a, and text
                    // config changes refresh the option values synchronously.
                    stateEventManager3.scheduleDispatch(30, textOptionToolPanel2, w_2.a);
                }
                if (stateEventManager3.getInitStates().contains("TextLayerSettings.CONFIG")) {
                    textOptionToolPanel2.refreshOptionValues();
                }
                if (stateEventManager3.getInitStates().contains("HistoryState.UNDO") || stateEventManager3.getInitStates().contains("HistoryState.REDO") || stateEventManager3.getInitStates().contains("HistoryState.HISTORY_CREATED")) {
                    ThreadUtils.runOnMainThread(new v_2(textOptionToolPanel2, stateEventManager3));
                }
                if (stateEventManager3.getInitStates().contains("LayerListSettings.LAYER_LIST") || stateEventManager3.getInitStates().contains("LayerListSettings.SELECTED_LAYER")) {
                    // History and layer-list changes are handed to v_2 and DelayedUpdate on the
                    // main thread, in the same order as case 16.
                    ThreadUtils.runOnMainThread(new DelayedUpdate(textOptionToolPanel2, 12));
                }
                if (stateEventManager3.getInitStates().contains("UiStateMenu.TOOL_STACK_CHANGED")) {
                    ThreadUtils.runOnMainThread(new v_2(stateEventManager3, textOptionToolPanel2));
                    return;
                }
                return;
            case 27:
                TextOptionToolPanel textOptionToolPanel3 = (TextOptionToolPanel) panel;
                ((StateEventManager) modelTag).scheduleDispatch(30, textOptionToolPanel3, w_2.a);
                return;
            case 28:
                ((TextOptionToolPanel) panel).refreshOptionValues();
                return;
            default:
                // Every index above 28 lands here and treats panel as a TextOptionToolPanel.
                TextOptionToolPanel textOptionToolPanel4 = (TextOptionToolPanel) panel;
                if (textOptionToolPanel4.isAttached()) {
                    textOptionToolPanel4.saveEndState();
                    // Unlike case 20, which reads the menuState field, this branch uses
                    // getMenuState() and pushes the plain text tool id.
                    textOptionToolPanel4.getMenuState().pushTool("imgly_tool_text");
                    return;
                }
                return;
        }
    }
}
