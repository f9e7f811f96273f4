/*
 * Maps event names to LayerStateHandler callbacks, split by where they run: a holds synchronous
 * calls, b main-thread calls, c worker-thread calls, and d is the init call. The static block
 * fills the maps once when the class initializes, and c is left empty.
 */
package ly.img.android.pesdk.backend.layer;

import java.util.Map;
import java.util.TreeMap;

public final class h_2 implements ly.img.android.pesdk.backend.model.g_2 {


  /**
   * As a TreeMap, each table keeps its event names in sorted key order.
   */
  public static final TreeMap a = new TreeMap();
  public static final TreeMap b = new TreeMap();
  public static final TreeMap c = new TreeMap();
  public static final LayerStateHandler d;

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

  @Override
  public final ly.img.android.pesdk.backend.model.f_2 getInitCall() {
    return d;
  }

  static {

    // Numbers passed to LayerStateHandler pick which callback runs, so they must stay unique across these
    // tables.
    a.put("EditorShowState.CANCELED_LAYER_EVENT",
        new LayerStateHandler(2));
    a.put("LoadState.SOURCE_INFO",
        new LayerStateHandler(3));
    b.put("EditorShowState.TRANSFORMATION",
        new LayerStateHandler(4));

    d = new LayerStateHandler(5);
  }

}
