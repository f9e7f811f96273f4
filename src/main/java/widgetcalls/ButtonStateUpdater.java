package widgetcalls;

import android.view.View;

import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;

/**
 * A menu button's update on the main thread: the accept button's visibility for the loaded source, or the
 * accept or cancel button's for the tool now on top of the menu.
 */
public final class ButtonStateUpdater implements Runnable {
    private final int kind;
    private final StateEventManager stateManager;
    private final View button;

    /** The accept button hides, keeping its space, while the loaded source is broken. */
    public ButtonStateUpdater(AcceptButton button, StateEventManager stateManager) {
        this(0, stateManager, button);
    }

    /** The accept button shows while the tool on top can be accepted. */
    public ButtonStateUpdater(StateEventManager stateManager, AcceptButton button) {
        this(1, stateManager, button);
    }

    /** The cancel button shows on the main tool (it closes the editor) and while the tool on top can be cancelled. */
    public ButtonStateUpdater(StateEventManager stateManager, CancelButton button) {
        this(2, stateManager, button);
    }

    private ButtonStateUpdater(int kind, StateEventManager stateManager, View button) {
        this.kind = kind;
        this.stateManager = stateManager;
        this.button = button;
    }

    @Override
    public void run() {
        if (kind == 0) {
            LoadState loadState = (LoadState) stateManager.getState(LoadState.class);
            button.setVisibility(loadState.getSourceType() == LoadState.SourceType.BROKEN ? View.INVISIBLE : View.VISIBLE);
            return;
        }
        UiStateMenu menu = kind == 1 ? ((AcceptButton) button).uiStateMenu : ((CancelButton) button).uiStateMenu;
        AbstractToolPanel panel = menu != null ? menu.getTopPanel() : null;
        // With no menu or no attached panel on top, the button stays as it is.
        if (panel == null || !panel.isAttached()) {
            return;
        }
        boolean show = kind == 1 ? panel.isAcceptable()
                : panel.isCancelable() || menu.getMenuId().equals(menu.getTopPanelData().getId());
        button.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
