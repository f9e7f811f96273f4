/*
 * Maps event names to LayerStateHandler callbacks by dispatch kind. A TransformSettings horizontal
 * flip runs handler 8 synchronously, and an EditorShowState transformation runs handler 9 on the
 * main thread. No worker-thread call is registered, and handler 10 is the init call.
 */
package ly.img.android.pesdk.backend.layer;

import java.util.Map;
import java.util.TreeMap;

public final class j_2 implements ly.img.android.pesdk.backend.model.g_2 {

  public final static TreeMap a
      = new TreeMap();

  public final static TreeMap b
      = new TreeMap();

  public final static TreeMap c
      = new TreeMap();

  public final static LayerStateHandler d;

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

    a
        .put("TransformSettings.HORIZONTAL_FLIP", new LayerStateHandler(8));

    b.put("EditorShowState.TRANSFORMATION", new LayerStateHandler(9));

    d = new LayerStateHandler(10);
  }
}
