/*
 * Stand-in for the photo editor SDK's delayed panel calls (R8's merged backend.model.state.a, in no file): the call
 * a panel's call table keeps to run a short time after the events that schedule it
 * (StateEventManager.scheduleDispatch), once for a burst of them; its kind says whose. Kind 6 is the main menu's:
 * after the tool stack changed it refreshes the menu's quick options on the main thread. Kinds 4 and 5 are the older
 * text design options': after a layer's touch ended the panel saves its local state (the layer moved), after the tool
 * stack changed its undo and redo options follow the history, both on the main thread.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.panels.MenuToolPanelRunnable;
import ly.img.android.pesdk.ui.panels.LegacyTextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignHistoryTask;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class StateActionCallback implements a {
    private final int kind;

    public StateActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(i_2 modelTag, Object target, boolean flag) {
        if (kind == 6) {
            ThreadUtils.runOnMainThread(new MenuToolPanelRunnable((MenuToolPanel) target, 2));
        } else if (kind == 4) {
            LegacyTextDesignOptionToolPanel panel = (LegacyTextDesignOptionToolPanel) target;
            ThreadUtils.runOnMainThread(panel::saveLocalState);
        } else if (kind == 5) {
            ThreadUtils.runOnMainThread(new TextDesignHistoryTask((LegacyTextDesignOptionToolPanel) target, modelTag));
        }
    }
}
