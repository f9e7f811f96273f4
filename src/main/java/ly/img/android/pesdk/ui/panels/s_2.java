package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;

/**
 * Main thread runnable that either updates the history options of the panel or schedules a call on it.
 */
public final class s_2 extends ly.img.android.pesdk.utils.MainThreadRunnable {
  /**
   * 0 from the (panel, model) constructor, 1 from the (model, panel) constructor; the argument
   * order picks the mode.
   */
  public final int b;
  public final ly.img.android.pesdk.backend.model.i_2 c;
  public final TextDesignOptionToolPanel d;

  public s_2(TextDesignOptionToolPanel panel, ly.img.android.pesdk.backend.model.i_2 model) {
    super();
    b = 0;
    d = panel;
    c = model;
  }

  @Override
  public final void run() {
    int mode = this.b;
    TextDesignOptionToolPanel panel = this.d;
    ly.img.android.pesdk.backend.model.i_2 model = this.c;
    switch (mode) {
      case 0:
        // Mode 0 passes the HistoryState read from the model to the panel.
        panel.updateHistoryOptions((HistoryState) ((StateEventManager) model).getState(HistoryState.class));
        return;
      default: {
        // Other modes schedule the static call t_2.b on the panel, 30 ms on.
        ly.img.android.pesdk.backend.model.state.a call = t_2.b;
        ((StateEventManager) model).scheduleDispatch(30, panel, call);
        return;
      }
    }
  }

  /**
   * Same types as the other constructor in swapped order; swapping the arguments switches the
   * mode.
   */
  public s_2(ly.img.android.pesdk.backend.model.i_2 model, TextDesignOptionToolPanel panel) {
    super();
    b = 1;
    c = model;
    d = panel;
  }
}
