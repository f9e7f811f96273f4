/*
 * Registers one main-thread entry, a u_2 built with 11, under the key "FilterSettings.INTENSITY",
 * and uses a u_2 built with 12 as the init call, while the synchrony and worker-thread maps stay
 * empty. The maps and init call are static, built once when the class loads, and every getter
 * returns those same shared instances.
 */
package ly.img.android.pesdk.ui.viewholder;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.ui.panels.u_2;

public final class FilterSettingsCalls implements g_2 {

  public static final TreeMap synchronyCalls;
  public static final TreeMap mainThreadCalls;
  public static final TreeMap workerThreadCalls;
  public static final u_2 initCall;

  static {
    synchronyCalls = new TreeMap<>();
    mainThreadCalls = new TreeMap<>();
    mainThreadCalls.put(
        "FilterSettings.INTENSITY",
        new u_2(11));
    workerThreadCalls = new TreeMap<>();
    initCall = new u_2(12);
  }

  @Override
  public final f_2 getInitCall() {
    return initCall;
  }

  @Override
  public final Map getMainThreadCalls() {
    return mainThreadCalls;
  }

  @Override
  public final Map getSynchronyCalls() {
    return synchronyCalls;
  }

  @Override
  public final Map getWorkerThreadCalls() {
    return workerThreadCalls;
  }
}
