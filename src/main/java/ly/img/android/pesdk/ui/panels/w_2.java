/*
 * A static registry of event calls for a tool panel. The static block fills one TreeMap for
 * synchronous calls and one for main-thread calls, leaves the worker-thread map empty and creates
 * the init call. The four interface methods hand back these shared instances.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

/**
 * Event calls of a tool panel, keyed by event name and grouped by the thread they run on.
 */
public final class w_2 implements ly.img.android.pesdk.backend.model.g_2 {

  public static final ly.img.android.pesdk.backend.model.state.a a =
      new ly.img.android.pesdk.backend.model.state.StateActionCallback(11);
  public static final ly.img.android.pesdk.backend.model.state.a b =
      new ly.img.android.pesdk.backend.model.state.StateActionCallback(12);

  /**
   * Keys are event-name strings, so each TreeMap is ordered by name and a repeated key would
   * replace the earlier call.
   */
  public static final TreeMap c = new TreeMap<>();
  public static final TreeMap d;
  public static final TreeMap e;
  public static final n_2 f;

  static {
    c.put("EditorShowState.LAYER_TOUCH_END", new n_2(27));
    c.put("TextLayerSettings.CONFIG", new n_2(28));
    d = new TreeMap<>();
    d.put("EditorShowState.LAYER_DOUBLE_TAPPED", new n_2(29));
    d.put("HistoryState.HISTORY_CREATED", new u_2(0));
    d.put("HistoryState.REDO", new u_2(1));
    d.put("HistoryState.UNDO", new u_2(2));
    d.put("LayerListSettings.LAYER_LIST", new u_2(3));
    d.put("LayerListSettings.SELECTED_LAYER", new u_2(4));
    d.put("UiStateMenu.TOOL_STACK_CHANGED", new n_2(25));
    e = new TreeMap<>();
    f = new n_2(26);
  }

  @Override
  public final ly.img.android.pesdk.backend.model.f_2 getInitCall() {
    return f;
  }

  @Override
  public final Map getSynchronyCalls() {
    return c;
  }

  @Override
  public final Map getMainThreadCalls() {
    return d;
  }

  @Override
  public final Map getWorkerThreadCalls() {
    return e;
  }
}
