/*
 * Maps event names to LayerStateHandler callbacks. An EditorShowState transformation runs handler
 * 14 synchronously. TransformSettings aspect and rotation changes run handlers 15 and 16 on the
 * main thread, and handler 17 is the init call.
 */
package ly.img.android.pesdk.backend.layer;

import java.util.Map;
import java.util.TreeMap;

public final class m_2 implements ly.img.android.pesdk.backend.model.g_2 {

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

    // Here the transformation event goes into the synchronous map a, not the main-thread map b.
    a.put("EditorShowState.TRANSFORMATION", new LayerStateHandler(14));

    b.put("TransformSettings.ASPECT", new LayerStateHandler(15));
    b.put("TransformSettings.ROTATION", new LayerStateHandler(16));

    d = new LayerStateHandler(17);
  }

}
