package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.CallProvider;
import ly.img.android.pesdk.backend.model.StateCallback;
import ly.img.android.pesdk.backend.model.state.StateActionCallback;
import java.util.Map;
import java.util.TreeMap;

/**
 * State event calls of the menu panel, keyed by event name.
 */

public final class BackgroundRemovalCallRegistry implements CallProvider {
  public BackgroundRemovalCallRegistry() {
  }

  public static final PanelStateCallback initCall;

  @Override
  public StateCallback getInitCall() {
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

    TreeMap<String, Object> calls = new TreeMap<>();

    // Both background removal events and playback or mute events are registered so the menu
    // options can refresh when either one changes.
    calls.put("BackgroundRemovalSettings.REMOVE_BACKGROUND", new PanelStateCallback(18));
    calls.put("BackgroundRemovalState.IS_SUPPORTED", new PanelStateCallback(19));
    calls.put("BackgroundRemovalState.IS_UNSUPPORTED", new PanelStateCallback(20));
    calls.put("HistoryState.HISTORY_CREATED", new PanelStateCallback(21));
    calls.put("HistoryState.REDO", new PanelStateCallback(22));
    calls.put("HistoryState.UNDO", new PanelStateCallback(23));
    calls.put("TrimSettings.MUTE_STATE", new PanelStateCallback(24));
    calls.put("UiStateMenu.TOOL_STACK_CHANGED", new PanelStateCallback(25));
    calls.put("VideoState.VIDEO_START", new PanelStateCallback(26));
    // The keys are in sorted order, but the ids are not sequential: VIDEO_STOP uses 16 and init
    // uses 17. Each id must match its handler case.
    calls.put("VideoState.VIDEO_STOP", new PanelStateCallback(16));

    mainThreadCalls = calls;
    workerThreadCalls = new TreeMap<>();
    initCall = new PanelStateCallback(17);
  }

}
