/*
 * Builds static tables, keyed by state event name, that the g_2 getters return. It fills them in
 * the static initializer. Unlike the other registries, the synchrony table has entries: layer
 * touch end and layer config. The main thread table holds seven events and the worker table is
 * empty. doubleTapCallback is the callback that TextDesignHistoryTask schedules in its second
 * mode.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.StateActionCallback;
import java.util.Map;
import java.util.TreeMap;

/**
 * State event calls of the text design option panel, keyed by event name.
 */

public final class TextDesignCallRegistry implements ly.img.android.pesdk.backend.model.g_2 {
  public TextDesignCallRegistry() {
  }

  public static final e_2 initCall;

  @Override
  public ly.img.android.pesdk.backend.model.f_2 getInitCall() {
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

  public static final StateActionCallback touchCallback = new StateActionCallback(4);
  public static final StateActionCallback doubleTapCallback = new StateActionCallback(5);

  static {
    // The variable is reused. The first map becomes synchronyCalls, and then a new map is built
    // for mainThreadCalls.
    TreeMap<String, Object> calls = new TreeMap<>();

    calls.put("EditorShowState.LAYER_TOUCH_END", new e_2(8));
    calls.put("TextDesignLayerSettings.CONFIG", new e_2(9));

    synchronyCalls = calls;

    // A fresh map is needed. Adding to the first map would put the main thread keys into
    // synchronyCalls as well.
    calls = new TreeMap<>();

    calls.put("EditorShowState.LAYER_DOUBLE_TAPPED", new e_2(10));
    calls.put("HistoryState.HISTORY_CREATED", new e_2(11));
    calls.put("HistoryState.REDO", new e_2(12));
    calls.put("HistoryState.UNDO", new e_2(13));
    calls.put("LayerListSettings.LAYER_LIST", new e_2(14));
    calls.put("LayerListSettings.SELECTED_LAYER", new e_2(15));
    // Insertion order does not matter; the TreeMap orders these keys by string.
    calls.put("UiStateMenu.TOOL_STACK_CHANGED", new e_2(6));

    mainThreadCalls = calls;
    workerThreadCalls = new TreeMap<>();
    initCall = new e_2(7);
  }

}
