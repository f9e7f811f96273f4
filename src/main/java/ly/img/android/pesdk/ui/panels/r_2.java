/*
 * Call tables in which only "TextDesignLayerSettings.CONFIG" runs synchronously. The main-thread
 * and worker-thread maps stay empty, and n_2(13) is the init call. Every getter returns the shared
 * static map itself.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

public final class r_2 implements ly.img.android.pesdk.backend.model.g_2 {
  public static final TreeMap a = new TreeMap<>();
  public static final TreeMap b;
  public static final TreeMap c;
  public static final n_2 d;

  static {
    a.put("TextDesignLayerSettings.CONFIG", new n_2(12));
    b = new TreeMap<>();
    c = new TreeMap<>();
    d = new n_2(13);
  }

  @Override
  public final ly.img.android.pesdk.backend.model.f_2 getInitCall() {
    return d;
  }

  @Override
  public final Map getMainThreadCalls() {
    return b;
  }

  @Override
  public final Map getSynchronyCalls() {
    return a;
  }

  @Override
  public final Map getWorkerThreadCalls() {
    return c;
  }
}
