package ly.img.android.pesdk.ui.widgets;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.ui.panels.u_2;

/**
 * Calls dispatched on progress state events, including export progress.
 */
public final class f_2 implements g_2 {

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
    // Unlike b_2, this also maps EXPORT_PROGRESS, so the call runs on every progress update during
    // export.
    TreeMap<String, u_2> mainThreadCalls = new TreeMap<>();
    b = mainThreadCalls;
    mainThreadCalls.put("ProgressState.EXPORT_FINISH", new u_2(24));
    mainThreadCalls.put("ProgressState.EXPORT_PROGRESS", new u_2(25));
    mainThreadCalls.put("ProgressState.EXPORT_START", new u_2(26));
    mainThreadCalls.put("ProgressState.LOADING_FINISH", new u_2(27));
    mainThreadCalls.put("ProgressState.LOADING_START", new u_2(28));
    // Worker thread and synchronous maps stay empty; all progress calls run on the main thread.
    TreeMap workerThreadCalls = new TreeMap();
    c = workerThreadCalls;
    d = new u_2(29);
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
