/*
 * A main-thread task for StickerOptionToolPanel whose constructor argument order picks the action.
 * Panel then model tag sets b to 0, which refreshes undo/redo from HistoryState. Model tag then
 * panel sets b to 1, which schedules q_2.a through the manager.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.utils.MainThreadRunnable;

public final class p_2 extends MainThreadRunnable {
    /**
     * Set only by the constructors: 0 for the panel-first constructor and 1 for the manager-first
     * one.
     */
    public final int b;
    public final StickerOptionToolPanel d;
    /**
     * In both branches run casts this to StateEventManager.
     */
    public final i_2 c;

    public p_2(StickerOptionToolPanel stickerOptionToolPanel, i_2 modelTag) {
        this.b = 0;
        this.d = stickerOptionToolPanel;
        this.c = modelTag;
    }

    @Override
    public final void run() {
        int i = this.b;
        StickerOptionToolPanel stickerOptionToolPanel = this.d;
        i_2 modelTag = this.c;
        switch (i) {
            case 0:
                stickerOptionToolPanel.updateRedoUndoOptions((HistoryState) ((StateEventManager) modelTag).getState(HistoryState.class));
                return;
            default:
                StateEventManager stateEventManager = (StateEventManager) modelTag;
                stateEventManager.scheduleDispatch(30, stickerOptionToolPanel, q_2.a);
                return;
        }
    }

    public p_2(i_2 modelTag, StickerOptionToolPanel stickerOptionToolPanel) {
        this.b = 1;
        this.c = modelTag;
        this.d = stickerOptionToolPanel;
    }
}
