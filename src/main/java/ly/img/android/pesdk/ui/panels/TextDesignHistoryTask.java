package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.utils.MainThreadRunnable;

/**
 * Main thread task of {@link LegacyTextDesignOptionToolPanel}: mode 0 refreshes the undo and
 * redo options, mode 1 schedules the double tap callback.
 *
 * @see TextDesignCallRegistry
 */
public final class TextDesignHistoryTask extends MainThreadRunnable {

  public final i_2 stateHandler;

  public final int mode;

  public final LegacyTextDesignOptionToolPanel panel;

  /**
   * create new task runner for the panel
   *
   * @param panel available panel
   */
  public TextDesignHistoryTask(LegacyTextDesignOptionToolPanel panel, i_2 stateHandler) {
    // Mode 0 is the (panel, handler) constructor. The argument order is the only thing that
    // selects the mode.
    mode = 0;
    this.panel = panel;
    this.stateHandler = stateHandler;
  }

  public TextDesignHistoryTask(i_2 stateHandler, LegacyTextDesignOptionToolPanel panel) {
    mode = 1;
    this.stateHandler = stateHandler;
    this.panel = panel;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        panel.updateUndoRedoOptions((HistoryState) ((StateEventManager) stateHandler).getState(HistoryState.class));
        break;

      // Mode 1 schedules doubleTapCallback with a delay argument of 30, so repeated double taps
      // collapse into one deferred callback.
      default: {
        ((StateEventManager) stateHandler).scheduleDispatch(30, panel, TextDesignCallRegistry.doubleTapCallback);
      }
    }
  }
}
