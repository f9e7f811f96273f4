/*
 * Builds static tables that map state event names to e_2 entries once, in the static initializer,
 * and hands them out through the g_2 getters. Only the main thread table has entries. The
 * synchrony and worker thread tables are empty maps, and the init entry is a separate e_2. The
 * fields are static, so every instance returns the same mutable maps.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.backend.model.state.StateActionCallback;
import java.util.Map;
import java.util.TreeMap;

/**
 * State event calls of the menu panel, keyed by event name.
 */

public final class BackgroundRemovalCallRegistry implements g_2 {
  public BackgroundRemovalCallRegistry() {
  }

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
  public static final StateActionCallback stateCallback = new StateActionCallback(6);
  //endregion
  static {
    synchronyCalls = new TreeMap<>();

    // The TreeMap sorts its keys as strings, so the order of the put calls does not change
    // iteration order.
    TreeMap<String, Object> calls = new TreeMap<>();

    // Each event name appears once, so no put here overwrites another.
    calls.put("BackgroundRemovalSettings.REMOVE_BACKGROUND", new e_2(18));
    calls.put("BackgroundRemovalState.IS_SUPPORTED", new e_2(19));
    calls.put("BackgroundRemovalState.IS_UNSUPPORTED", new e_2(20));
    calls.put("HistoryState.HISTORY_CREATED", new e_2(21));
    calls.put("HistoryState.REDO", new e_2(22));
    calls.put("HistoryState.UNDO", new e_2(23));
    calls.put("TrimSettings.MUTE_STATE", new e_2(24));
    calls.put("UiStateMenu.TOOL_STACK_CHANGED", new e_2(25));
    calls.put("VideoState.VIDEO_START", new e_2(26));
    calls.put("VideoState.VIDEO_STOP", new e_2(16));

    mainThreadCalls = calls;
    workerThreadCalls = new TreeMap<>();
    initCall = new e_2(17);
  }

}
