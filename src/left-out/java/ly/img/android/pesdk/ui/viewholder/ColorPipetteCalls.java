package ly.img.android.pesdk.ui.viewholder;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.CallProvider;
import ly.img.android.pesdk.backend.model.StateCallback;
import ly.img.android.pesdk.ui.panels.PanelCallDispatcher;

/**
 * Maps state event names to PanelCallDispatcher ids 8 and 9 for the color pipette; id 10 is the
 * init call. Both events run on the main thread.
 */
public final class ColorPipetteCalls implements CallProvider {

  /**
   * Empty: no event is dispatched synchronously. The maps are static and shared by all instances.
   */
  public static final TreeMap synchronyCalls;
  public static final TreeMap mainThreadCalls;
  public static final TreeMap workerThreadCalls;
  public static final PanelCallDispatcher initCall;

  static {
    synchronyCalls = new TreeMap<>();
    mainThreadCalls = new TreeMap<>();
    mainThreadCalls.put(
        "ColorPipetteState.POSITION",
        new PanelCallDispatcher(8));
    mainThreadCalls.put(
        "ColorPipetteState.SMOOTH_COLOR",
        new PanelCallDispatcher(9));
    workerThreadCalls = new TreeMap<>();
    initCall = new PanelCallDispatcher(10);
  }

  @Override
  public final StateCallback getInitCall() {
    return initCall;
  }

  @Override
  public final Map getMainThreadCalls() {
    return mainThreadCalls;
  }

  @Override
  public final Map getSynchronyCalls() {
    return synchronyCalls;
  }

  @Override
  public final Map getWorkerThreadCalls() {
    return workerThreadCalls;
  }
}
