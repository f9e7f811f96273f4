/*
 * Builds static tables, keyed by state event name, that the g_2 getters return. It fills them once
 * in the static initializer. Only the main thread table has entries, and it mixes `a` and e_2
 * objects, while the synchrony and worker tables stay empty. historyCallback is the callback that
 * FrameHistoryTask schedules in its second mode.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.state.StateActionCallback;
import ly.img.android.pesdk.ui.activity.a;
import java.util.Map;
import java.util.TreeMap;

/**
 * State event calls of the frame option panel, keyed by event name.
 */

public final class FrameOptionCallRegistry implements g_2 {
  public static final e_2 initCall;

  @Override
  public f_2 getInitCall() {
    return initCall;
  }

  public static final TreeMap mainThreadCalls;

  @Override
  public Map getMainThreadCalls() {
    return mainThreadCalls;
  }

  public static final TreeMap synchronyCalls;

  @Override
  public Map getSynchronyCalls() {
    return synchronyCalls;
  }

  public static final TreeMap workerThreadCalls;

  @Override
  public Map getWorkerThreadCalls() {
    return workerThreadCalls;
  }

  //region | Callbacks

  public static final StateActionCallback historyCallback = new StateActionCallback(3);
  //endregion
  static {
    synchronyCalls = new TreeMap<>();

    // The values are typed as Object so that `a` and e_2 entries can share one map. Callers of
    // getMainThreadCalls get a raw Map and must cast each value.
    TreeMap<String, Object> calls = new TreeMap<>();

    calls.put("FrameSettings.FRAME_CONFIG", new a(26));
    calls.put("HistoryState.HISTORY_CREATED", new a(27));
    calls.put("HistoryState.REDO", new a(28));
    calls.put("HistoryState.UNDO", new a(29));
    calls.put("LayerListSettings.LAYER_LIST", new e_2(0));
    calls.put("LayerListSettings.SELECTED_LAYER", new e_2(1));
    calls.put("UiStateMenu.TOOL_STACK_CHANGED", new e_2(2));

    mainThreadCalls = calls;
    workerThreadCalls = new TreeMap<>();
    initCall = new e_2(3);
  }
}
