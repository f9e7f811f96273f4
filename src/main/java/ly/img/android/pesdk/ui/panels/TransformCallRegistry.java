/*
 * Builds static tables that the g_2 getters return. The main thread table has a single entry, for
 * TransformSettings.ASPECT. The synchrony and worker tables are empty, and the init entry is a
 * separate e_2.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.backend.model.f_2;
import java.util.Map;
import java.util.TreeMap;

/**
 * State event calls reacting to aspect changes, keyed by event name.
 */

public final class TransformCallRegistry implements g_2 {
  public static final e_2 initCall;

  @Override
  public f_2 getInitCall() {
    return initCall;
  }

  public static final TreeMap mainThreadCalls;

  @Override
  public Map getMainThreadCalls() {
    return mainThreadCalls;
  }

  public static final TreeMap synchronyCalls;

  @Override
  public Map getSynchronyCalls() {
    return synchronyCalls;
  }

  public static final TreeMap workerThreadCalls;

  @Override
  public Map getWorkerThreadCalls() {
    return workerThreadCalls;
  }

  static {
    synchronyCalls = new TreeMap<>();

    TreeMap<String, Object> calls = new TreeMap<>();

    // This is the only key in any table, so this registry reacts to no other named event.
    calls.put("TransformSettings.ASPECT", new e_2(4));

    mainThreadCalls = calls;
    workerThreadCalls = new TreeMap<>();
    initCall = new e_2(5);
  }
}
