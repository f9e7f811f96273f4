/*
 * Links two state events to LayerStateHandler ids: handler 11 runs synchronously on a horizontal
 * flip, and handler 12 runs on the main thread on an EditorShowState transformation. The worker
 * map c stays empty, and handler 13 is returned as the init call.
 */
package ly.img.android.pesdk.backend.layer;

import java.util.Map;
import java.util.TreeMap;

public final class k_2 implements ly.img.android.pesdk.backend.model.g_2 {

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

    a.put("TransformSettings.HORIZONTAL_FLIP", new LayerStateHandler(11));
    b.put("EditorShowState.TRANSFORMATION", new LayerStateHandler(12));

    d = new LayerStateHandler(13);
  }

}
