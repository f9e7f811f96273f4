/*
 * Call tables that tie event names to calls. Three names run synchronously, seven on the main
 * thread and none on a worker thread, and n_2(16) is the init call. The tables are static and
 * built once, and each getter hands out the shared map itself.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

/**
 * Event names mapped to the calls that run synchronously, on the main thread and on a worker thread.
 */
public final class t_2 implements ly.img.android.pesdk.backend.model.g_2 {
  public static final ly.img.android.pesdk.backend.model.state.a a = new ly.img.android.pesdk.backend.model.state.StateActionCallback(9);
  /**
   * s_2 schedules this callback on its TextDesignOptionToolPanel, 30 ms on, when it runs in mode
   * 1.
   */
  public static final ly.img.android.pesdk.backend.model.state.a b = new ly.img.android.pesdk.backend.model.state.StateActionCallback(10);
  public static final TreeMap c = new TreeMap<>();
  public static final TreeMap d;
  public static final TreeMap e;
  public static final n_2 f;

  static {
    c.put("EditorShowState.LAYER_TOUCH_END", new n_2(17));
    c.put("TextDesignLayerSettings.COLOR", new n_2(18));
    c.put("TextDesignLayerSettings.CONFIG", new n_2(19));
    d = new TreeMap<>();
    // The TreeMap sorts by key, so putting n_2(14) and n_2(15) last has no effect on their place
    // in iteration.
    d.put("EditorShowState.LAYER_DOUBLE_TAPPED", new n_2(20));
    d.put("HistoryState.HISTORY_CREATED", new n_2(21));
    d.put("HistoryState.REDO", new n_2(22));
    d.put("HistoryState.UNDO", new n_2(23));
    d.put("LayerListSettings.LAYER_LIST", new n_2(24));
    d.put("LayerListSettings.SELECTED_LAYER", new n_2(14));
    d.put("UiStateMenu.TOOL_STACK_CHANGED", new n_2(15));
    // Stays empty, so this listener has no worker-thread calls.
    e = new TreeMap<>();
    f = new n_2(16);
  }

  @Override
  public final ly.img.android.pesdk.backend.model.f_2 getInitCall() {
    return f;
  }

  @Override
  public final Map getMainThreadCalls() {
    return d;
  }

  @Override
  public final Map getSynchronyCalls() {
    return c;
  }

  @Override
  public final Map getWorkerThreadCalls() {
    return e;
  }
}
