package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

/**
 * Event calls of the transform panel, keyed by event name and grouped by the thread they run on.
 */
public final class y_2 implements ly.img.android.pesdk.backend.model.g_2 {

  /**
   * Empty map, so the transform panel registers no synchronous calls.
   */
  public static final TreeMap a = new TreeMap<>();
  public static final TreeMap b = new TreeMap<>();
  public static final TreeMap c;
  public static final u_2 d;

  static {
    // Both transform events are handled on the main thread.
    b.put("TransformSettings.ASPECT", new u_2(5));
    b.put("TransformSettings.HORIZONTAL_FLIP", new u_2(6));
    // Empty map, so no worker-thread calls are registered.
    c = new TreeMap<>();
    d = new u_2(7);
  }

  @Override
  public final ly.img.android.pesdk.backend.model.f_2 getInitCall() {
    return d;
  }

  @Override
  public final Map getSynchronyCalls() {
    return a;
  }

  @Override
  public final Map getMainThreadCalls() {
    return b;
  }

  @Override
  public final Map getWorkerThreadCalls() {
    return c;
  }
}
