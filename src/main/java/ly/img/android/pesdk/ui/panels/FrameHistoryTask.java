/*
 * Runs one of two actions for a FrameOptionToolPanel on the main thread, chosen by the constructor
 * that built the task. Mode 0 passes the current HistoryState to the panel's undo and redo update.
 * Mode 1 asks the state handler to schedule FrameOptionCallRegistry.historyCallback for the panel.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.utils.MainThreadRunnable;

/**
 * Main thread task of {@link FrameOptionToolPanel}: mode 0 refreshes the undo and redo options,
 * mode 1 schedules the history callback.
 *
 * @see FrameOptionCallRegistry
 */

public final class FrameHistoryTask extends MainThreadRunnable {
  public final i_2 stateHandler;
  public final FrameOptionToolPanel panel;
  public final int mode;

  /**
   * The two constructors differ only in parameter order, and that order sets the mode: panel first
   * gives 0, handler first gives 1.
   */
  public FrameHistoryTask(FrameOptionToolPanel panel, i_2 stateHandler) {
    mode = 0;
    this.panel = panel;
    this.stateHandler = stateHandler;
  }

  public FrameHistoryTask(i_2 stateHandler, FrameOptionToolPanel panel) {
    mode = 1;
    this.stateHandler = stateHandler;
    this.panel = panel;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        // The handler is cast to StateEventManager, so an i_2 of any other type throws
        // ClassCastException here.
        panel.updateUndoRedoOptions((HistoryState) ((StateEventManager) stateHandler).getState(HistoryState.class));
        break;

      // Any mode other than 0 lands here, passing 30, the panel and historyCallback to
      // scheduleDispatch.
      default: {
        ((StateEventManager) stateHandler).scheduleDispatch(30, panel, FrameOptionCallRegistry.historyCallback);
        break;
      }
    }
  }
}
