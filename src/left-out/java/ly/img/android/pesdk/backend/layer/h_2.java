package ly.img.android.pesdk.backend.layer;

import java.util.Map;
import java.util.TreeMap;

public final class h_2 implements ly.img.android.pesdk.backend.model.g_2 {


  /**
   * Event name to callback tables: a for synchronous calls, b for main thread calls, c for worker
   * thread calls; c stays empty.
   */
  public static final TreeMap a = new TreeMap();
  public static final TreeMap b = new TreeMap();
  public static final TreeMap c = new TreeMap();
  public static final e_2 d;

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

    // Numbers passed to e_2 pick which callback runs, so they must stay unique across these
    // tables.
    a.put("EditorShowState.CANCELED_LAYER_EVENT",
        new e_2(2));
    a.put("LoadState.SOURCE_INFO",
        new e_2(3));
    b.put("EditorShowState.TRANSFORMATION",
        new e_2(4));

    // d is the init call, assigned after the tables are filled.
    d = new e_2(5);
  }

}
