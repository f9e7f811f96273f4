/*
 * Stand-in for the photo editor SDK's delayed panel calls (R8's merged backend.model.state.a, in no file): the call
 * a panel's call table keeps to run a short time after the events that schedule it
 * (StateEventManager.scheduleDispatch), once for a burst of them; its kind says whose. Kind 6 is the main menu's:
 * after the tool stack changed it refreshes the menu's quick options on the main thread. The option panels' kinds:
 * after a layer's touch ended (a layer moved, a stroke drawn: the brush's 2, the older text design options' 4, the
 * sticker options' 8, the text design options' 9, the text options' 11) the panel saves its local state; after the
 * tool stack changed (the frame options' 3, the older text design options' 5, the sticker options' 7, the text design
 * options' 10, the text options' 12) its undo and redo options follow the history. Both on the main thread.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.panels.FrameHistoryTask;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.panels.LegacyTextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.panels.MenuToolPanelRunnable;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignHistoryTask;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.ui.panels.p_2;
import ly.img.android.pesdk.ui.panels.s_2;
import ly.img.android.pesdk.ui.panels.v_2;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class StateActionCallback implements a {
    private final int kind;

    public StateActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(i_2 modelTag, Object target, boolean flag) {
        switch (kind) {
            case 6:
                ThreadUtils.runOnMainThread(new MenuToolPanelRunnable((MenuToolPanel) target, 2));
                return;
            case 2:
            case 4:
            case 8:
            case 9:
            case 11: {
                AbstractToolPanel panel = (AbstractToolPanel) target;
                ThreadUtils.runOnMainThread(panel::saveLocalState);
                return;
            }
            case 3:
                ThreadUtils.runOnMainThread(new FrameHistoryTask((FrameOptionToolPanel) target, modelTag));
                return;
            case 5:
                ThreadUtils.runOnMainThread(new TextDesignHistoryTask((LegacyTextDesignOptionToolPanel) target, modelTag));
                return;
            case 7:
                ThreadUtils.runOnMainThread(new p_2((StickerOptionToolPanel) target, modelTag));
                return;
            case 10:
                ThreadUtils.runOnMainThread(new s_2((TextDesignOptionToolPanel) target, modelTag));
                return;
            case 12:
                ThreadUtils.runOnMainThread(new v_2((TextOptionToolPanel) target, modelTag));
                return;
            default:
        }
    }
}
