package ly.img.android.pesdk.ui.widgets;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.ui.panels.u_2;

/**
 * Calls dispatched on menu state events.
 */
public final class d_2 implements g_2 {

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
    TreeMap<String, u_2> mainThreadCalls = new TreeMap<>();
    b = mainThreadCalls;
    // Each menu event name maps to its own u_2 call number, dispatched on the main thread.
    mainThreadCalls.put("UiStateMenu.ENTER_TOOL", new u_2(20));
    mainThreadCalls.put("UiStateMenu.LEAVE_AND_REVERT_TOOL", new u_2(21));
    mainThreadCalls.put("UiStateMenu.LEAVE_TOOL", new u_2(22));
    // Worker thread and synchronous maps stay empty, so menu events only run on the main thread.
    TreeMap workerThreadCalls = new TreeMap();
    c = workerThreadCalls;
    d = new u_2(23);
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
