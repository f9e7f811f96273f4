package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;

/**
 * Main thread runnable that either updates the history options of the panel or schedules a call on it.
 */
public final class v_2 extends ly.img.android.pesdk.utils.MainThreadRunnable {
  /**
   * 0 from the (panel, model) constructor, 1 from the swapped one.
   */
  public final int b;
  public final ly.img.android.pesdk.backend.model.i_2 c;
  public final TextOptionToolPanel d;

  public v_2(TextOptionToolPanel panel, ly.img.android.pesdk.backend.model.i_2 model) {
    super();
    b = 0;
    d = panel;
    c = model;
  }

  @Override
  public final void run() {
    int mode = this.b;
    TextOptionToolPanel panel = this.d;
    ly.img.android.pesdk.backend.model.i_2 model = this.c;
    switch (mode) {
      case 0:
        // Mode 0 passes the current HistoryState to i.
        panel.updateUndoRedoOptions((HistoryState) ((StateEventManager) model).getState(HistoryState.class));
        return;
      default: {
        // Other modes schedule w_2.b on the panel, 30 ms on.
        ly.img.android.pesdk.backend.model.state.a call = w_2.b;
        ((StateEventManager) model).scheduleDispatch(30, panel, call);
        return;
      }
    }
  }

  /**
   * The argument order picks the mode: model first gives 1.
   */
  public v_2(ly.img.android.pesdk.backend.model.i_2 model, TextOptionToolPanel panel) {
    super();
    b = 1;
    c = model;
    d = panel;
  }
}
