package ly.img.android.pesdk.ui.viewholder;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.ui.panels.u_2;

/**
 * Maps state event names to u_2 ids 8 and 9 for the color pipette; id 10 is the
 * init call. Both events run on the main thread.
 */
public final class ColorPipetteCalls implements g_2 {

  /**
   * Empty: no event is dispatched synchronously. The maps are static and shared by all instances.
   */
  public static final TreeMap synchronyCalls;
  public static final TreeMap mainThreadCalls;
  public static final TreeMap workerThreadCalls;
  public static final u_2 initCall;

  static {
    synchronyCalls = new TreeMap<>();
    mainThreadCalls = new TreeMap<>();
    mainThreadCalls.put(
        "ColorPipetteState.POSITION",
        new u_2(8));
    mainThreadCalls.put(
        "ColorPipetteState.SMOOTH_COLOR",
        new u_2(9));
    workerThreadCalls = new TreeMap<>();
    initCall = new u_2(10);
  }

  @Override
  public final f_2 getInitCall() {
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
