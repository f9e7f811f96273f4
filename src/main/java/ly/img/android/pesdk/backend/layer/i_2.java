/*
 * Maps event names to LayerStateHandler callbacks. Only the main-thread map b gets an entry, so an
 * EditorShowState transformation runs handler 6 on the main thread. The synchronous and worker
 * maps stay empty, and handler 7 serves as the init call.
 */
package ly.img.android.pesdk.backend.layer;

import java.util.Map;
import java.util.TreeMap;

public final class i_2 implements ly.img.android.pesdk.backend.model.g_2 {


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

    b.put("EditorShowState.TRANSFORMATION",
        new LayerStateHandler(6));

    d = new LayerStateHandler(7);
  }

}
