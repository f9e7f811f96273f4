package ly.img.android.pesdk.ui.widgets;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.ui.panels.u_2;

/**
 * Calls dispatched on progress state events.
 */
public final class b_2 implements g_2 {

  /**
   * Calls run on the main thread, keyed by event name.
   */
  public static final TreeMap b;
  /**
   * Call run on initialization.
   */
  public static final u_2 d;
  /**
   * Calls run synchronously.
   */
  public static final TreeMap a = new TreeMap();
  /**
   * Calls run on a worker thread.
   */
  public static final TreeMap c;

  static {
    // Keys are event names; the TreeMap keeps them sorted, and the numbers given to u_2 select
    // which call runs.
    TreeMap<String, u_2> mainThreadCalls = new TreeMap<>();
    b = mainThreadCalls;
    mainThreadCalls.put("ProgressState.EXPORT_FINISH", new u_2(15));
    mainThreadCalls.put("ProgressState.EXPORT_START", new u_2(16));
    mainThreadCalls.put("ProgressState.LOADING_FINISH", new u_2(17));
    mainThreadCalls.put("ProgressState.LOADING_START", new u_2(18));
    // No worker thread or synchronous calls are registered for these events.
    TreeMap workerThreadCalls = new TreeMap();
    c = workerThreadCalls;
    d = new u_2(19);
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
